/*
 * Home grid screen. It shows the daily message and a dated greeting, binds each grid card to a
 * HymnCardClickListener by its index, and wires the ads, privacy and share buttons. It builds an
 * ads dialog whose two buttons use MenuClickListener, and that listener reads and replaces
 * dialogBuilder and dialog, so these fields are state shared with it. The dialog pops up on view
 * creation while status_ads is unset or true, and is then stored as false.
 */
package ui.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.elradex.harpchristwhatsapp.HarpaApplication;
import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.PresentionHarpaVision;

import app.handlers.ActionClickListener;

import java.util.Calendar;

public final class HymnGridFragment extends Fragment {
    public GridLayout cardGrid;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public View rootView;
    /**
     * Host screen whose launchIntent and interstitialAd HymnCardClickListener sets and uses.
     */
    public final PresentionHarpaVision activity;

    public HymnGridFragment(PresentionHarpaVision presentionHarpaVision) {
        this.activity = presentionHarpaVision;
    }

    /**
     * Each call makes a new builder. An already shown dialog lives separately in dialog, so
     * rebuilding leaves it open. dialogBuilder must be built before any show.
     */
    public final void buildDialog() {
        View dialogView = ((LayoutInflater) requireActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ads_dialog, null, false);
        this.dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogView.findViewById(R.id.btn_switch_ads_off).setOnClickListener(new MenuClickListener(this, 2));
        dialogView.findViewById(R.id.btn_exit).setOnClickListener(new MenuClickListener(this, 3));
        this.dialogBuilder.setView(dialogView);
    }

    public final String buildGreeting() {
        // The arrays are indexed directly, so days_name needs seven entries starting with Sunday
        // and month_name needs twelve entries starting with January.
        String[] weekDays = getResources().getStringArray(R.array.days_name);
        String[] months = getResources().getStringArray(R.array.month_name);
        // Month is 0-based, weekday 1 is Sunday, hour runs 0 to 23.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String template = getResources().getString(R.string.greeting_date);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Greeting chosen by hour of day
        String greeting = "Bom dia";
        // Hour 14, for example, fails the first two tests and yields Boa tarde. Hours 0 to 23 are
        // all covered, so the initial Bom dia is never what gets returned.
        if (hour >= 0 && hour <= 5) {
            greeting = "Boa madrugada";
        } else if (hour >= 6 && hour < 12) {
            greeting = "Bom dia";
        } else if (hour >= 12 && hour < 18) {
            greeting = "Boa tarde";
        } else if (hour >= 18 && hour <= 23) {
            greeting = "Boa noite";
        }
        // The template receives the greeting, weekday, day, month and year in that order. A Sunday
        // (DAY_OF_WEEK 1) reads weekDays[0], and March (MONTH 2) reads months[2].
        return String.format(template, greeting, weekDays[weekDay - 1], String.valueOf(day), months[month], String.valueOf(year));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated without attaching; the container only supplies layout parameters.
        this.rootView = layoutInflater.inflate(R.layout.fragment_hymn_grid, viewGroup, false);
        ((TextView) this.rootView.findViewById(R.id.tv_daily_phrase_day)).setText(HarpaApplication.dailyMessage);
        ((TextView) this.rootView.findViewById(R.id.tv_daily_greeting)).setText(buildGreeting());
        // The share text puts the greeting and the daily message on separate lines, and it
        // computes the greeting again.
        String shareText = buildGreeting() + "\n" + HarpaApplication.dailyMessage;
        this.cardGrid = this.rootView.findViewById(R.id.card_grid);
        buildDialog();
        // Every grid child must be a CardView whose first child is a LinearLayout that starts with
        // the title TextView, or the casts fail. The loop index becomes the card position, so card
        // order in the layout decides which screen each card opens.
        for (int i = 0; i < cardGrid.getChildCount(); i++) {
            CardView cardView = (CardView) cardGrid.getChildAt(i);
            String title = ((TextView) ((LinearLayout) cardView.getChildAt(0)).getChildAt(0)).getText().toString();
            cardView.setOnClickListener(new HymnCardClickListener(this, i, title));
        }
        // Action 0 makes this button reopen the ads dialog; action 1 makes the privacy button open
        // the privacy screen and finish the activity.
        this.rootView.findViewById(R.id.btn_switch_ads_on).setOnClickListener(new MenuClickListener(this, 0));
        this.rootView.findViewById(R.id.btn_privacy).setOnClickListener(new MenuClickListener(this, 1));
        this.rootView.findViewById(R.id.btn_share).setOnClickListener(new ActionClickListener(2, this, shareText));
        buildDialog();
        // status_ads defaults to true, so the dialog appears until the flag has been stored false
        // once.
        boolean showAdsDialog = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("status_ads", true);
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // With ads_removed stored false, the button that reopens the ads dialog is hidden.
        if (!sharedPreferences.getBoolean("ads_removed", true)) {
            this.rootView.findViewById(R.id.btn_switch_ads_on).setVisibility(View.GONE);
        }
        if (showAdsDialog) {
            this.dialog = this.dialogBuilder.show();
            // Clearing status_ads right after showing keeps later view creations from popping the
            // dialog again; apply writes asynchronously.
            sharedPreferences.edit().putBoolean("status_ads", false).apply();
            sharedPreferences.edit().commit();
        }
        return this.rootView;
    }
}

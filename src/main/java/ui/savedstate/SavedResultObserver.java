package ui.savedstate;

import androidx.activity.m_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import contracts.ResultContract;

/**
 * Ties one result key's callback registration to a lifecycle, registering on start and
 * unregistering on stop or destroy.
 */
public final class SavedResultObserver implements q_2 {
    public final ResultCallback callback;

    public final ResultContract contract;
    public final String key;
    public final m_2 registry;

    public SavedResultObserver(m_2 registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void a(s_2 source, androidx.lifecycle.m_2 event) {
        if (androidx.lifecycle.m_2.ON_START.equals(event)) {
            // Registering first means results arriving after this point reach the callback
            // directly instead of being parked.
            this.registry.e.put(this.key, new CallbackEntry(this.contract, this.callback));
            // Deliver a result that arrived while no callback was registered
            if (this.registry.f.containsKey(this.key)) {
                Object parsedActivityResult = this.registry.f.get(this.key);
                // Removing the parked entry ensures each pending result is delivered at most once.
                this.registry.f.remove(this.key);
                this.callback.onResult(parsedActivityResult);
            }
            // A raw result saved in the bundle is parsed through the contract only now, when a
            // callback exists to take it.
            StoredResult savedActivityResult = (StoredResult) ResultContract.readFromBundle(this.registry.g, this.key);
            if (savedActivityResult != null) {
                this.registry.g.remove(this.key);
                this.callback.onResult(this.contract.parseResult(savedActivityResult.resultCode, savedActivityResult.data));
                return;
            }
            return;
        }
        if (androidx.lifecycle.m_2.ON_STOP.equals(event)) {
            // On stop only the live callback is dropped, so later results are held until the next
            // start.
            this.registry.e.remove(this.key);
        } else if (androidx.lifecycle.m_2.ON_DESTROY.equals(event)) {
            this.registry.e(this.key);
        }
    }
}

/*
 * Robolectric tests that run four pieces end to end. The first writes requests into a Parcel and
 * reads them back through their creators. The second checks that a FileHandle's RandomAccessFile
 * stays open until both the handle and its last stream are closed. The third checks that a result
 * held in a ResultRegistry reaches a SavedResultObserver only once its lifecycle starts. The
 * fourth checks that Emitter.emit suspends on a rendezvous channel until a receiver takes the
 * value. Each test builds its own objects, so no state carries from one test to the next.
 */
package auth.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.activity.ResultRegistry;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.fileio.FileHandle;
import app.fileio.FileHandleSink;
import app.fileio.FileHandleSource;
import app.proxy.ProxyRequest;

import flow.continuation.Emitter;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The decompiled library pieces: parcels, FileHandle, the saved-result observer, a flow frame. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads what was just written; without this, reading
        // would begin at the end of the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsRoundTrip() {
        // Every nested request is set and the request code is 7, so each nested creator takes part
        // in the round trip.
        CredentialRequest request = new CredentialRequest(new AutoSignInRequest(true),
                new SignInRequest(true, "client-id", "nonce", true, "hint", new ArrayList<>(Arrays.asList("b@x", "a@x")), false),
                "session", true, 7, new ChallengeRequest(new byte[] {1, 2, 3}, "https://x/session", true),
                new IdTokenRequest("token-client", true));
        Parcel parcel = written(request);
        CredentialRequest back = CredentialRequest.CREATOR.createFromParcel(parcel);
        assertEquals(request, back);
        assertEquals(7, back.requestCode);
        // Position equal to size means the creator read exactly what writeToParcel wrote, with no
        // bytes left over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ProxyRequest proxy = new ProxyRequest(2, "https://x/api", 1, 60_000L, new byte[] {9, 8}, extras);
        ProxyRequest copy = ProxyRequest.CREATOR.createFromParcel(written(proxy));
        assertEquals(2, copy.versionCode);
        assertEquals("https://x/api", copy.url);
        assertEquals(1, copy.method);
        assertEquals(60_000L, copy.timeoutMillis);
        assertArrayEquals(new byte[] {9, 8}, copy.body);
        assertEquals("v", copy.extras.getString("k"));
    }

    @Test
    public void fileHandleClosesFileAfterHandleAndLastStream() throws Exception {
        File file = File.createTempFile("handle", ".bin");
        file.deleteOnExit();
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        FileHandle handle = new FileHandle(true, raf);
        FileHandleSink sink = FileHandle.openSink(handle);
        FileHandleSource source = handle.sourceAt(0);
        // The sink and the source each count as one open stream.
        assertEquals(2, handle.openStreamCount);
        // The sink starts at offset 0, so the source opened at 0 reads these four bytes back.
        sink.write(new Buffer().writeUtf8("hino"), 4);

        // Closing the handle with streams still open leaves the descriptor valid but refuses new
        // streams.
        handle.close();
        assertTrue("streams keep the file open", raf.getFD().valid());
        assertThrows(IllegalStateException.class, () -> FileHandle.openSink(handle));
        // One stream remains, so the count drops to 1 and the file stays open.
        sink.close();
        assertEquals(1, handle.openStreamCount);
        assertTrue(raf.getFD().valid());
        Buffer read = new Buffer();
        // Asks for up to 100 bytes but only 4 exist, so read returns 4.
        assertEquals(4, source.read(read, 100));
        assertEquals("hino", read.readString(StandardCharsets.UTF_8));
        // Closing the last stream of an already closed handle brings the count to 0 and closes the
        // file.
        source.close();
        assertEquals(0, handle.openStreamCount);
        assertFalse("the last stream closed the file", raf.getFD().valid());
    }

    @Test
    public void parkedResultIsDeliveredWhenLifecycleStarts() {
        ResultRegistry registry = new ResultRegistry();
        // Code 7 and key "pick" are mapped both ways by hand, with no callback, so dispatchResult
        // knows the code, holds the result in pendingResults and returns true.
        registry.rcToKey.put(7, "pick");
        registry.keyToRc.put("pick", 7);
        assertTrue(registry.dispatchResult(7, Activity.RESULT_OK, new Intent("picked")));

        List<ActivityResult> results = new ArrayList<>();
        ui.savedstate.SavedResultObserver observer = new ui.savedstate.SavedResultObserver(registry, "pick",
                (ActivityResultCallback<ActivityResult>) results::add, new ActivityResultContracts.StartActivityForResult());
        // The one-slot array lets the owner lambda return a registry that is built after it,
        // because LifecycleRegistry takes its owner at construction.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        lifecycle[0].addObserver(observer);
        // CREATED is below STARTED, so the held result is not delivered yet.
        lifecycle[0].setCurrentState(Lifecycle.State.CREATED);
        assertTrue(results.isEmpty());

        lifecycle[0].setCurrentState(Lifecycle.State.STARTED);
        assertEquals(1, results.size());
        assertEquals(Activity.RESULT_OK, results.get(0).getResultCode());
        assertEquals("picked", results.get(0).getData().getAction());
        // A null entry shows the result was taken out of pendingResults, so a later start cannot
        // deliver it again.
        assertNull("delivered once", registry.pendingResults.getParcelable("pick"));

        lifecycle[0].setCurrentState(Lifecycle.State.DESTROYED);
        // False means request code 7 no longer maps to a key, since the key was never launched.
        assertFalse("destroy drops the key", registry.dispatchResult(7, Activity.RESULT_OK, null));
    }

    @Test
    public void emitResumesWhenTheChannelTakesTheValue() throws Exception {
        // Capacity 0 with SUSPEND makes a rendezvous channel, where a send cannot finish until a
        // receive takes the value.
        Channel<Object> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        Object[] resumed = new Object[1];
        // Records the value it is resumed with, so the test can see when emit finishes.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        };
        // No receiver is waiting yet, so emit suspends and the completion stays unresumed.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new Emitter(channel).emit("hino", completion));
        assertNull(resumed[0]);
        // The suspended sender hands "hino" straight to receive, and the sender's continuation is
        // resumed with Unit. The empty context has no dispatcher, so this happens before the next
        // assertion.
        assertEquals("hino", channel.receive(completion));
        assertSame(Unit.INSTANCE, resumed[0]);
    }
}

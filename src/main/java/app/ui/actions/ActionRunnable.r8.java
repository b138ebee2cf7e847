// The first version of ActionRunnable.java, with the library branches that R8 merged into it (other libraries' lambdas
// and internals), moved aside when they were cut from ActionRunnable.java to compile; out of the build, like the library copies.
package app.ui.actions;

import util.Diagnostics;

import androidx.appcompat.widget.f1_2;

import remote.AbstractStream;
import remote.RemoteStore;
import remote.StatusListener;

import com.garrolor.funny.prank.sounds.R;
import com.garrolor.funny.prank.sounds.data.model.GarroLor;
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId;
import com.garrolor.funny.prank.sounds.ui.favorite.FavoriteFragment;
import com.garrolor.funny.prank.sounds.ui.sounds.DetailsCategoryFragment;
import com.applovin.exoplayer2.b.g_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.sounds.ui.PlaySoundFragmentArgs;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui3.FragmentExtensionsKt;

import auth.User;

import collection.ImmutableSortedSet;

import core.FirestoreClient;
import core.SyncEngine;

import local.LocalStore;
import local.LocalViewChanges;
import local.TargetData;

import rpc.CallStatus;

import tuples.Pair;

import model.DocumentKey;
import model.SnapshotVersion;

import maps.Maps;

import mutation.Mutation;
import mutation.MutationBatch;

/**
 * Holds two untyped values and a case number. run casts first and second to whatever the chosen
 * case needs.
 */
public final class ActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    // Selects which of the bundled actions run() performs.
    public final int type;

    /**
     * Nothing is checked at construction. A first or second of the wrong type fails only when run
     * reaches its cast.
     */
    public ActionRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.first;
                GarroLorWithCategoryId garroLorWithCategoryId = (GarroLorWithCategoryId) this.second;
                // A sound with no name is logged with an empty string as its params value.
                FragmentExtensionsKt.logEvent(favoriteFragment, "event_click_favourite_sound", Maps.mapOf(new Pair("params", garroLorWithCategoryId.getGarroLor().getName() == null ? "" : garroLorWithCategoryId.getGarroLor().getName())));
                // Opens the play screen for the favourite's sound, using the category ID stored
                // with it and the argument 4.
                FragmentExtensionsKt.navigate(favoriteFragment, R.id.playSoundFragment, new PlaySoundFragmentArgs(garroLorWithCategoryId.getGarroLor(), garroLorWithCategoryId.getCategoryId(), 4).toBundle());
                return;
            case 1:
                DetailsCategoryFragment detailsCategoryFragment = (DetailsCategoryFragment) this.first;
                GarroLor garroLor = (GarroLor) this.second;
                int defaultCategoryId = DetailsCategoryFragment.DEFAULT_CATEGORY_ID;
                // Unlike case 0, this case logs no event, and the category ID comes from the
                // fragment, not the sound.
                FragmentExtensionsKt.navigate(detailsCategoryFragment, R.id.playSoundFragment, new PlaySoundFragmentArgs(garroLor, detailsCategoryFragment.getCategoryId(), 4).toBundle());
                return;
            case 2:
                // Cases 2 and 3 only forward both values to a static method of the first value's
                // class.
                g_2.a_2.j((g_2.a_2) this.first, (Exception) this.second);
                return;
            case 3:
                com.applovin.exoplayer2.d.g_2.a_2.f((com.applovin.exoplayer2.d.g_2.a_2) this.first,
                        (com.applovin.exoplayer2.d.g_2) this.second);
                return;
            case 4:
                FirestoreClient client = (FirestoreClient) this.first;
                User user = (User) this.second;
                // A credential change that arrives before the sync engine exists fails this
                // assertion instead of being dropped.
                Diagnostics.hardAssert(client.syncEngine != null, "SyncEngine not yet initialized");
                Diagnostics.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
                SyncEngine syncEngine = client.syncEngine;
                // The new user is stored whether or not it changed. Only a real change runs the
                // cleanup below.
                boolean userChanged = !syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (userChanged) {
                    // Every pending-writes callback of the previous user is failed with an
                    // exception, then the map is cleared, so none of them is ever completed later.
                    Iterator iterator = syncEngine.pendingWritesCallbacks.entrySet().iterator();
                    while (iterator.hasNext()) {
                        for (TaskCompletionSource taskCompletionSource : (List<TaskCompletionSource>) ((Map.Entry) iterator.next()).getValue()) {
                            com.google.firebase.firestore.b_2.a_2 code = com.google.firebase.firestore.b_2.a_2.CANCELLED;
                            taskCompletionSource.setException(new com.google.firebase.firestore.b_2());
                        }
                    }
                    syncEngine.pendingWritesCallbacks.clear();
                    LocalStore localStore = syncEngine.localStore;
                    // Batches are read both before and after the user switch. Overlays are then
                    // recalculated for every key touched by either user's mutations, so documents
                    // edited by only one of the two users are still refreshed.
                    List<MutationBatch> oldBatches = localStore.mutationQueue.getAllMutationBatches();
                    localStore.handleUserChange(user);
                    // Both transactions run after handleUserChange, so they work on the new user's
                    // state.
                    localStore.persistence.runTransaction("Start IndexManager", new z3.c_2(localStore, 5));
                    localStore.persistence.runTransaction("Start MutationQueue", new f1_2(localStore, 9));
                    List<MutationBatch> newBatches = localStore.mutationQueue.getAllMutationBatches();
                    ImmutableSortedSet<DocumentKey> changedKeys = DocumentKey.EMPTY_KEY_SET;
                    for (List<MutationBatch> batches : Arrays.asList(oldBatches, newBatches)) {
                        Iterator<MutationBatch> batchIterator = batches.iterator();
                        while (batchIterator.hasNext()) {
                            Iterator<Mutation> mutationIterator = batchIterator.next().mutations.iterator();
                            while (mutationIterator.hasNext()) {
                                // insert returns a new set, so the result must be reassigned. A
                                // key found in both lists is kept once.
                                changedKeys = changedKeys.insert(mutationIterator.next().key);
                            }
                        }
                    }
                    localStore.localDocuments.recalculateOverlays(changedKeys);
                    // New snapshots are emitted only after the overlays are rebuilt, so views
                    // reflect the new user's pending writes.
                    syncEngine.emitNewSnapshots();
                }
                RemoteStore remoteStore = syncEngine.remoteStore;
                // The restart happens even when the user is unchanged, provided the network is
                // enabled. When it is disabled, nothing is restarted.
                if (remoteStore.networkEnabled) {
                    Diagnostics.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartNetwork();
                    return;
                }
                return;
            case 5:
                LocalStore store = (LocalStore) this.first;
                List viewChanges = (List) this.second;
                int defaultState = LocalStore.DEFAULT_STATE;
                Iterator changesIterator = viewChanges.iterator();
                while (changesIterator.hasNext()) {
                    LocalViewChanges changes = (LocalViewChanges) changesIterator.next();
                    int targetId = changes.targetId;
                    // Added keys are referenced before removals are handled, so a key in both sets
                    // ends up removed.
                    store.localViewReferences.addReferences(changes.added, targetId);
                    ImmutableSortedSet<DocumentKey> removed = changes.removed;
                    Iterator<DocumentKey> keyIterator = removed.iterator();
                    while (true) {
                        ImmutableSortedSet.EntryIterator entryIterator = (ImmutableSortedSet.EntryIterator) keyIterator;
                        if (!entryIterator.hasNext()) {
                            break;
                        }
                        DocumentKey key = (DocumentKey) entryIterator.next();
                        // Each removed key is dropped from the persistence reference delegate
                        // before the whole set is removed from the view references.
                        store.persistence.getReferenceDelegate().removeReference(key);
                    }
                    store.localViewReferences.removeReferences(removed, targetId);
                    // Only a change not served from cache updates the target. The update copies
                    // the target data with its snapshotVersion passed in both version positions.
                    if (!changes.fromCache) {
                        TargetData targetData = store.targetDataById.get(targetId);
                        // An ID with no stored target data fails this assertion.
                        Diagnostics.hardAssert(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        SnapshotVersion snapshotVersion = targetData.snapshotVersion;
                        store.targetDataById.put(targetId, new TargetData(targetData.target, targetData.targetId, targetData.sequenceNumber, targetData.purpose, snapshotVersion, snapshotVersion, targetData.resumeToken));
                    }
                }
                return;
            case 6:
                AbstractStream.StreamObserver observer = (AbstractStream.StreamObserver) this.first;
                Object response = this.second;
                // The stream is tagged by class name and identity hash, printed in hex, so each
                // log line can be matched to one stream instance.
                Diagnostics.log(1, observer.this$0.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(observer.this$0), response);
                observer.this$0.onNext(response);
                return;
            default:
                ((StatusListener) this.first).onStatus((CallStatus) this.second);
                return;
        }
    }
}

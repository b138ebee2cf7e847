// The first version of DispatchRunnable.java, with the library branches that R8 merged into it (other libraries' lambdas
// and internals), moved aside when they were cut from DispatchRunnable.java to compile; out of the build, like the library copies.
package app.sounds.ui;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.garrolor.funny.prank.sounds.R;
import com.garrolor.funny.prank.sounds.data.model.Category;
import com.garrolor.funny.prank.sounds.ui.sounds.SoundsFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.ui2.BaseSharedViewModelFragment;
import disposables.DisposableBag;
import app.ui3.FragmentExtensionsKt;
import handlers.ErrorConsumer;
import logging.Logs;
import mainthread.MainThreadSchedulers;
import metadata.HeaderMetadata;
import observers.ConsumerObserver;
import reactive.Deferred;
import schedulers.BackgroundSchedulers;
import throttling.ThrottledRunner;
import transport.ClientStream;
import transport.LoggedHeaders;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Runs one of several deferred actions chosen by kind, reading its two inputs from KEY and args,
 * so that one class can be posted wherever a Runnable is expected. Kind 0 opens a category's
 * detail screen from SoundsFragment and, for a category marked new, starts reading the stored list
 * of opened categories through the view model. Kind 4 finishes a scheduler job, and kind 5 logs
 * the selected headers of an incoming stream. Any other kind stamps a ThrottledRunner's last run
 * time and then runs a task. The constructor only stores the values, so their types must match the
 * kind, or run fails with a ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * First input of the action. Its type depends on kind: a Category for 0, a JobService for 4, a
     * ClientStream.Listener for 5 and a ThrottledRunner for the default branch.
     */
    public final Object KEY;
    public final Object args;
    /**
     * Picks the branch in run. Values 0 to 5 have their own branches, and every other value falls
     * to the ThrottledRunner branch.
     */
    public final int kind;

    /**
     * The arguments come in the order (KEY, args, kind), which differs from the order in which the
     * fields are declared.
     */
    public DispatchRunnable(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.KEY = obj;
        this.args = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Serves as the fallback category id in case 0 and as the header index in case 5, so both
        // start from zero.
        int i = 0;
        switch (kind) {
            case 0: {
                Category category = (Category) this.KEY;
                BaseSharedViewModelFragment sharedViewModelFragment = (SoundsFragment) this.args;
                int defaultCategory = SoundsFragment.DEFAULT_CATEGORY;
                Integer categoryId = category.getCategoryId();
                // A category without an id opens with id 0, and a missing name becomes an empty
                // string, so DetailsCategoryFragmentArgs never receives null.
                int intValue = categoryId != null ? categoryId.intValue() : i;
                String categoryName = category.getCategoryName();
                if (categoryName == null) {
                    categoryName = "";
                }
                // Navigation happens before the new-category work, so the detail screen opens
                // whether or not that later step succeeds.
                FragmentExtensionsKt.navigate(sharedViewModelFragment, R.id.detailsCategoryFragment, new DetailsCategoryFragmentArgs(intValue, categoryName).toBundle());
                // Only categories flagged new go on to the next step. The stored ids are read on
                // the io scheduler and delivered on the main thread, and AddToListConsumer
                // receives an empty list, this category's id as a string and the view model.
                if (category.isNew()) {
                    SoundsViewModel sharedViewModel = (SoundsViewModel) sharedViewModelFragment.getViewModel();
                    String valueOf = String.valueOf(category.getCategoryId());
                    Objects.requireNonNull(sharedViewModel);
                    ArrayList arrayList = new ArrayList();
                    Deferred categories = sharedViewModel.appRepository.getCategories().subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.main());
                    ConsumerObserver observer = new ConsumerObserver<>(new AddToListConsumer<>(arrayList, valueOf, sharedViewModel), ErrorConsumer.INSTANCE);
                    categories.subscribe(observer);
                    DisposableBag.attach(observer, sharedViewModel);
                    return;
                }
                return;
            }
            // Kinds 1 to 3 only pass both values to a static method of the cast type, and nothing
            // else happens in this class.
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) this.KEY,
                        (com.applovin.exoplayer2.c.e_2) this.args);
                return;
            case 2:
                com.applovin.exoplayer2.l.w.a((com.applovin.exoplayer2.l.w) this.KEY,
                        (com.applovin.exoplayer2.l.w.b_2) this.args);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) this.KEY, (String) this.args);
                return;
            case 4: {
                JobService service = (JobInfoSchedulerService) this.KEY;
                JobParameters parameters = (JobParameters) this.args;
                int jobConstant = JobInfoSchedulerService.c;
                // Passing false as the reschedule flag tells the scheduler that the job is done
                // and should not be retried.
                service.jobFinished(parameters, false);
                return;
            }
            case 5: {
                ClientStream.Listener listener = (ClientStream.Listener) this.KEY;
                HeaderMetadata headers = (HeaderMetadata) this.args;
                Objects.requireNonNull(listener);
                HashMap hashMap = new HashMap();
                Set names;
                // A header block with no entries gives an empty set. Otherwise each name's bytes
                // are turned into a String with high byte 0, which maps every byte to the char of
                // the same value.
                if (headers.isEmpty()) {
                    names = Collections.emptySet();
                } else {
                    HashSet hashSet = new HashSet(headers.size);
                    while (i < headers.size) {
                        hashSet.add(new String(headers.nameBytes(i), 0));
                        i++;
                    }
                    names = Collections.unmodifiableSet(hashSet);
                }
                Iterator it = names.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // A name is kept when its lower-case English form is in LoggedHeaders.NAMES,
                    // and its value is read under the name as it was received. For example, if
                    // NAMES holds content-type, a header sent as Content-Type is kept under
                    // Content-Type.
                    if (LoggedHeaders.NAMES.contains(str.toLowerCase(Locale.ENGLISH))) {
                        HeaderMetadata.StringMarshaller marshaller = HeaderMetadata.STRING_MARSHALLER;
                        BitSet allowedChars = HeaderMetadata.keyRules.allowedChars;
                        hashMap.put(str, (String) headers.get(new HeaderMetadata.Key<>(str, marshaller)));
                    }
                }
                // Nothing is logged when no header matched. Otherwise the map is logged at level
                // 1, tagged with the outer object's simple class name and its identity hash in
                // hex.
                if (!hashMap.isEmpty()) {
                    Logs.log(1, listener.outer.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(listener.outer)), hashMap);
                    return;
                }
                return;
            }
            default: {
                ThrottledRunner runner = (ThrottledRunner) this.KEY;
                Runnable runnable = (Runnable) this.args;
                Objects.requireNonNull(runner);
                // The time is recorded before the task runs, so a task that throws still counts as
                // the last run.
                runner.lastRunTime = new Date().getTime();
                runnable.run();
                return;
            }
        }
    }
}

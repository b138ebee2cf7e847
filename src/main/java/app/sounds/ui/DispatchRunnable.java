/*
 * Runs a deferred action chosen by kind. Kind 0 opens the details screen for a category tapped in
 * the sounds list. For a category flagged as new, it also starts a background fetch of categories,
 * whose result goes to a consumer built with the view model. Any other kind returns at once.
 */
package app.sounds.ui;

import com.garrolor.funny.prank.sounds.R;
import com.garrolor.funny.prank.sounds.data.model.Category;
import com.garrolor.funny.prank.sounds.ui.sounds.SoundsFragment;

import app.ui3.FragmentExtensionsKt;
import disposables.DisposablesKt;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The kind field picks one of several actions. first and second must have the types that branch casts
 * to, or run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Category category = (Category) this.first;
                SoundsFragment soundsFragment = (SoundsFragment) this.second;
                Integer categoryId = category.getCategoryId();
                // A missing id falls back to 0 and a missing name to an empty string, so the
                // navigation arguments never receive null; for example, a null id with the name
                // "Pets" gives args (0, "Pets").
                int intValue = categoryId != null ? categoryId.intValue() : 0;
                String categoryName = category.getCategoryName();
                if (categoryName == null) {
                    categoryName = "";
                }
                // Navigation happens before the new check, so the screen opens whether or not the
                // fetch starts.
                FragmentExtensionsKt.navigate(soundsFragment, R.id.detailsCategoryFragment, new DetailsCategoryFragmentArgs(intValue, categoryName).toBundle());
                if (category.isNew()) {
                    SoundsViewModel sharedViewModel = soundsFragment.getViewModel();
                    String seenId = String.valueOf(category.getCategoryId());
                    // The consumer gets this empty list, the id as text and the view model;
                    // failures go to the view model's shared error consumer.
                    ArrayList seenIds = new ArrayList();
                    // Categories are fetched on the io scheduler and delivered on the main thread.
                    // The subscription is then handed to the view model.
                    Observable<List<String>> categories = sharedViewModel.getAppRepository().getCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    Disposable observer = categories.subscribe(new AddToListConsumer(seenIds, seenId, sharedViewModel), SoundsViewModel.DefaultErrorConsumer.instance);
                    DisposablesKt.addTo(observer, sharedViewModel);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}

/*
 * Finds, for each category that the mapped repository data yields, the first horn still locked
 * after unlocking, and pairs it with its category id. Ids of the repository's unlocked horns are
 * gathered first. The data stream is then mapped with OtherCategoriesFunction and collected with a
 * blocking wait on the calling thread. Horns are unlocked in place through setLock, so those horn
 * objects come out of the call changed.
 */
package app.loader;

import com.garrolor.funny.prank.sounds.data.model.GarroLor;
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId;
import com.garrolor.funny.prank.sounds.data.model.Category;

import com.garrolor.funny.prank.sounds.data.model.ApiResponse;

import functions.OtherCategoriesFunction;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class CategoryHornsCallable implements Callable<List<GarroLorWithCategoryId>> {
    public final GarroLorRepository owner;
    public final int categoryId;

    public CategoryHornsCallable(GarroLorRepository owner, int categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }

    @Override
    public final List<GarroLorWithCategoryId> call() {
        GarroLorRepository repository = owner;
        int categoryId = this.categoryId;
        ArrayList<GarroLorWithCategoryId> result = new ArrayList<>();

        Iterable unlockedHorns = repository.getUnlockedHorns();
        ArrayList idList = new ArrayList<>();
        for (GarroLor horn : (Iterable<GarroLor>) unlockedHorns) {
            String id = horn.getId();
            // A null id is stored as an empty string, so the list holds no null and a horn with a
            // null id on the check below never matches it.
            if (id == null) {
                id = "";
            }
            idList.add(id);
        }

        Observable<ApiResponse> data = repository.getData();
        OtherCategoriesFunction mapper = new OtherCategoriesFunction(categoryId);
        // Collects the mapped stream into a list and blocks for the result.
        List<List<? extends Category>> value = data.map(mapper).toList().blockingGet();

        Iterator iterator = ((List) value).iterator();
        while (iterator.hasNext()) {
            Iterable categories = (List) iterator.next();
            for (Category category : (Iterable<Category>) categories) {
                for (GarroLor horn : category.getItemsCategory()) {
                    // A premium account unlocks every horn in every category, whatever its id.
                    if (idList.contains(horn.getId()) || repository.isPremiumAccount()) {
                        horn.setLock(false);
                    }
                }

                // This runs after the unlock pass, so a category counts only if a horn is locked
                // both in the data and in the unlocked-id list, and the account is not premium.
                boolean anyLocked = false;
                for (GarroLor horn : category.getItemsCategory()) {
                    if (horn.isLock()) {
                        anyLocked = true;
                        break;
                    }
                }
                if (anyLocked) {
                    GarroLor lockedHorn = null;
                    for (GarroLor horn : category.getItemsCategory()) {
                        if (horn.isLock()) {
                            lockedHorn = horn;
                            break;
                        }
                    }
                    if (lockedHorn == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Integer id = category.getCategoryId();
                    // A null category id is recorded as 0; a category whose horns are all unlocked
                    // adds nothing, so the result may be empty.
                    result.add(new GarroLorWithCategoryId(lockedHorn, id != null ? id.intValue() : 0));
                }
            }
        }
        return result;
    }
}

package app.loader;

import com.garrolor.funny.prank.sounds.data.model.GarroLor;
import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId;
import com.garrolor.funny.prank.sounds.data.model.Category;

import collections.CollectionUtils;
import collections.Iterables;
import disposables.NoOpDisposable;
import errors.FatalErrors;
import functions.CategoryIdFunction;
import handles.DisposableHandle;
import observers.BlockingObserver;
import operators.ListCollectingObserver;
import operators.MappingOperator;
import plugins.ErrorHooks;
import reactive.Observable;
import runtime.Intrinsics;
import util.ErrorUtils;
import validation.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * For each category, returns its first horn still locked after unlocking, paired with the category
 * id. Fully unlocked categories add nothing.
 */
public final class CategoryHornsCallable implements Callable {
    public final GarroLorRepository owner;
    public final int categoryId;

    public CategoryHornsCallable(GarroLorRepository owner, int categoryId) {
        this.owner = owner;
        this.categoryId = categoryId;
    }

    @Override
    public final Object call() {
        GarroLorRepository repository = owner;
        int categoryId = this.categoryId;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        ArrayList result = new ArrayList<>();

        Iterable unlockedHorns = repository.getUnlockedHorns();
        ArrayList idList = new ArrayList<>(Iterables.collectionSizeOrDefault(unlockedHorns));
        for (GarroLor horn : (Iterable<GarroLor>) unlockedHorns) {
            String id = horn.getId();
            // A null id is stored as an empty string, so the list keeps one entry per unlocked
            // horn.
            if (id == null) {
                id = "";
            }
            idList.add(id);
        }

        Observable data = repository.getData();
        CategoryIdFunction mapper = new CategoryIdFunction(categoryId);
        Objects.requireNonNull(data);
        // Matches the initial capacity of the buffer created below.
        Preconditions.verifyPositive(16, "capacityHint");
        BlockingObserver observer = new BlockingObserver<>();

        // Inlined subscription: collects the mapped stream into a list, then blocks for the result.
        subscribe:
        {
            try {
                ArrayList buffer;
                try {
                    buffer = new ArrayList<>(16);
                    ErrorUtils.ListSupplier listSupplier = ErrorUtils.LIST_SUPPLIER;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    observer.onSubscribe(NoOpDisposable.INSTANCE);
                    observer.onError(e);
                    break subscribe;
                }
                ListCollectingObserver listObserver = new ListCollectingObserver<>(observer, buffer);
                Objects.requireNonNull(listObserver, "observer is null");
                try {
                    data.subscribeActual(new MappingOperator.MappingObserver<>(listObserver, mapper));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ErrorHooks.onError(e);
                    // Any non-fatal failure while subscribing is reported to the hooks and then
                    // rethrown as a NullPointerException carrying the cause.
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }

        // A count of zero means the stream already finished, so no waiting is needed.
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                observer.cancelled = true;
                DisposableHandle upstream = observer.upstream;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ErrorUtils.wrapOrThrow(e);
            }
        }
        Throwable error = observer.error;
        if (error != null) {
            throw ErrorUtils.wrapOrThrow(error);
        }
        Object value = observer.value;
        Intrinsics.checkNotNullExpressionValue(value, "categoryId: Int): List<A\u2026 }.toList().blockingGet()");

        Iterator iterator = ((List) value).iterator();
        while (iterator.hasNext()) {
            Iterable categories = (List) iterator.next();
            Intrinsics.checkNotNullExpressionValue(categories, "categories");
            for (Category category : (Iterable<Category>) categories) {
                for (GarroLor horn : category.getItemsCategory()) {
                    // This mutates the horn objects emitted by the stream. When everything is
                    // unlocked, every horn is cleared.
                    if (CollectionUtils.contains(idList, horn.getId()) || repository.isAllUnlocked()) {
                        horn.setLock(false);
                    }
                }

                boolean anyLocked = false;
                for (GarroLor horn : category.getItemsCategory()) {
                    if (horn.isLock()) {
                        anyLocked = true;
                        break;
                    }
                }
                if (anyLocked) {
                    // This search always succeeds because anyLocked is true, so the exception
                    // below cannot be reached from here.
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
                    // A missing category id is recorded as 0.
                    result.add(new GarroLorWithCategoryId(lockedHorn, id != null ? id.intValue() : 0));
                }
            }
        }
        return result;
    }
}

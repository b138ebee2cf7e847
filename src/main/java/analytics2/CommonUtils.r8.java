// The first version of CommonUtils.java, with the library branches that R8 merged into it (other libraries' static
// helpers and internals), moved aside when they were cut from CommonUtils.java to compile; out of the build, like the library copies.
package analytics2;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.ViewModel;

import com.garrolor.funny.prank.sounds.R;

import checks.CheckFailedException;

import compat.BackgroundProvider;

import coroutinecontext.CoroutineContext;

import coroutines.CoroutineExceptionHandler;
import coroutines.ExceptionHandlers;

import flagvalues.FlagSource;
import flagvalues.FlagSources;
import flagvalues.ValueSupplier;

import functions.Function0;
import functions.Function1;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import maps.MapFactory;

import navigation.NavOptions;
import navigation.NavOptionsBuilder;

import pool.FallbackJob;

import app.util.fn.ValueMatcher;

import resolver.KoinResolver;

import runtime.Intrinsics;

import savedstate.SavedStateRegistryOwner;

import suppliers.FlagHolder;
import suppliers.MemoizingSupplier;
import suppliers.NonSerializableMemoizingSupplier;
import suppliers.Supplier;

import support.ErrorUtils;

import viewmodel.LazyKt;

import workers.DefaultJob;
import workers.Job;

/**
 * Holds static helpers for closing, coroutine errors, navigation options, view-tree tags,
 * suppliers, argument checks, string formatting and a raw POST request, and is itself the shared
 * ValueSupplier and MapFactory through INSTANCE.
 */
public final class CommonUtils implements ValueSupplier, MapFactory {
    /**
     * Nine attribute ids, in the order the static block lists them.
     */
    public static final int[] styleableAttrs;
    public static final CommonUtils INSTANCE;
    public static boolean debugEnabled;
    public static boolean loggingEnabled;

    /**
     * A null closeable does nothing. With no pending cause, an error from close() propagates. With
     * a cause, a close error is attached to that cause as suppressed and swallowed, so the
     * caller's original error stays the one that surfaces.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ErrorUtils.addSuppressed(cause, closeError);
                }
            }
        }

    }

    /**
     * A new DefaultJob only while DefaultJob.instance is null; once an instance is set, a
     * FallbackJob built with 2 is returned instead.
     */
    public static Job createDefaultJob() {
        if (DefaultJob.instance == null) {
            return new DefaultJob();
        }
        return new FallbackJob(2);
    }

    public static final int getThemeDimension(Context $this$getThemeDimension, int attrId) {
        Object lock = BackgroundProvider.lock;
        return BackgroundProvider.ColorResolver.getColor($this$getThemeDimension, attrId);
    }

    /**
     * getExternalFilesDir can return null when external storage is unavailable; File(null, name)
     * then yields the bare relative name. The name is fixed, so every call returns the same path.
     */
    public static final String getTempEffectPath(Context context) {
        File externalDir = new ContextWrapper(context.getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(externalDir, "tempEffect.mp3");
        return file.getPath();
    }

    public static final String getTempRecordingPath(Context context) {
        File externalDir = new ContextWrapper(context.getApplicationContext()).getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(externalDir, "tempRecording2.mp3");
        return file.getPath();
    }

    /**
     * The owner is checked before resolution, so a null owner fails here with its parameter name
     * rather than inside the Koin scope lookup.
     */
    public static final ViewModel lazyViewModel(ComponentCallbacks $this$lazyViewModel, ValueMatcher classType, Function0 owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return LazyKt.resolveViewModel(KoinResolver.getScope($this$lazyViewModel), owner, classType);
    }

    /**
     * The context's own CoroutineExceptionHandler gets the first chance. If that handler itself
     * throws a different throwable, the throwable is wrapped in a RuntimeException with the
     * original exception attached as suppressed, and the wrapper goes to the uncaught path. If no
     * handler is present, the original goes there directly.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ErrorUtils.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            ExceptionHandlers.handleUncaught(context, exception);
            return;
        }
        ExceptionHandlers.handleUncaught(context, exception);
    }

    /**
     * The caller's lambda fills the builder first, then its fields are copied. restoreState is
     * always false. A pop-up route takes precedence over the id: with a route, the id is set to -1
     * and inclusive to false. Without one, setPopUpTo uses the builder's id and saveState.
     */
    public static final NavOptions navOptions(Function1 optionsBuilder) {
        NavOptionsBuilder navBuilder = new NavOptionsBuilder();
        optionsBuilder.invoke(navBuilder);
        NavOptions.Builder builder = navBuilder.builder;
        builder.singleTop = navBuilder.launchSingleTop;
        builder.restoreState = false;
        String popUpToRoute = navBuilder.popUpToRoute;
        if (popUpToRoute != null) {
            boolean saveState = navBuilder.saveState;
            builder.popUpToRoute = popUpToRoute;
            builder.popUpToId = -1;
            builder.popUpToInclusive = false;
            builder.popUpToSaveState = saveState;
        } else {
            builder.setPopUpTo(navBuilder.popUpToId, navBuilder.saveState);
        }
        return builder.build();
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates toward zero: 3.5dp at density 1.5
     * gives 5.25, returned as 5.
     */
    public static int dpToPx(Context context, float dp) {
        float px = TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
        return (int) px;
    }

    /**
     * The tag places the owner on the view so the view-tree lookup from this view or its
     * descendants can find it.
     */
    public static final void setBackPressedDispatcherOwner(View $this$setBackPressedDispatcherOwner, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter($this$setBackPressedDispatcherOwner, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        $this$setBackPressedDispatcherOwner.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    /**
     * Unlike the back-press variant, owner is not checked, so null can be stored under the tag.
     */
    public static final void setSavedStateRegistryOwner(View $this$setSavedStateRegistryOwner, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter($this$setSavedStateRegistryOwner, "<this>");
        $this$setSavedStateRegistryOwner.setTag(com.appsflyer.adrevenue.R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Suppliers that are already memoizing are returned unchanged, so wrapping twice adds no
     * layer. Others get the memoizing wrapper that matches whether they are Serializable.
     */
    public static Supplier wrapSerializable(Supplier param) {
        if (!(param instanceof NonSerializableMemoizingSupplier) && !(param instanceof MemoizingSupplier)) {
            return param instanceof Serializable ? new MemoizingSupplier(param) : new NonSerializableMemoizingSupplier(param);
        } else {
            return param;
        }
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again; the long product is cast back, keeping
     * its low 32 bits. An input of 0 gives 0.
     */
    public static int hashSmear(int hashCode) {
        return (int)(461845907L * (long)Integer.rotateLeft(hashCode * -862048943, 15));
    }

    // Sends the bytes as a POST body; any failure or a non-200 response yields null.
    public static byte[] postBytes(String address, byte[] body) {
        byte[] result = null;
        URL url = null;
        try {
            url = new URL(address);
        } catch (Throwable e) {}
        try {
            "https".equals(url.getProtocol().toLowerCase());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Connecting may take up to 10 s and each read up to 5 s; a timeout throws and ends in
            // the catch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();
            // Any status other than 200 skips the body and falls through to the null result.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    // Copies the body in chunks of up to 1024 bytes; the end of stream (-1)
                    // returns everything gathered.
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        return stream.toByteArray();
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (Throwable e) {}
        return result;
    }

    public static void checkArgument(boolean arg2) {
        if (!arg2) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is built with String.format, so it takes any format specifier, unlike
     * checkState's formatter.
     */
    public static void checkArgument(boolean arg1, String arg2, Object... arg3) {
        if (!arg1) {
            throw new IllegalArgumentException(String.format(arg2, arg3));
        }
    }

    /**
     * The message goes through String.valueOf, so a null message becomes the text "null".
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean arg2, String arg3, Object arg4) {
        if (!arg2) {
            throw new CheckFailedException(ErrorUtils.formatMessage(arg3, arg4));
        }
    }

    /**
     * The same reference, including two nulls, gives true; a null first argument against a
     * non-null second gives false; otherwise the first argument's equals decides.
     */
    public static boolean equalsNullable(Object arg1, Object arg2) {
        boolean is_2;
        if (arg1 != arg2) {
            if (arg1 == null) {
                is_2 = false;
            } else {
                is_2 = arg1.equals(arg2);
            }
        } else {
            is_2 = true;
        }

        return is_2;
    }


    static {
        INSTANCE = new CommonUtils();
        styleableAttrs = new int[]{R.attr.esv_button, R.attr.esv_buttonTextColor, R.attr.esv_description, R.attr.esv_descriptionFontFamily, R.attr.esv_descriptionTextColor, R.attr.esv_imageSrc, R.attr.esv_title, R.attr.esv_titleFontFamily, R.attr.esv_titleTextColor};
    }

    /**
     * The flag's long value is narrowed to int, so values outside the int range wrap, and then it
     * is boxed.
     */
    @Override
    public Object getVersionCode() {
        FlagSource source = FlagSources.DEFAULT;
        return (int) FlagHolder.INSTANCE.get().getLongValue();
    }

    @Override
    public Object createMap() {
        // A TreeMap keeps keys in natural order, so keys put into it must be mutually Comparable.
        return new TreeMap();
    }

    /**
     * Only %s placeholders are replaced. Surplus arguments go in brackets at the end, and surplus
     * placeholders stay as written: ("x %s", 1, 2, 3) gives "x 1 [2, 3]", and ("a %s b %s", 1)
     * gives "a 1 b %s".
     */
    public static String lenientFormat(String template, Object... args) {
       Object arg;
       int i;
       // The first pass writes each argument's string form back into args, so the caller's array
       // is changed. A null becomes "null".
       for(i = 0; i < args.length; ++i) {
          arg = args[i];
          if (arg == null) {
             arg = "null";
          } else {
             try {
                arg = arg.toString();
             } catch (Exception e) {
                // When toString() throws, the argument is named by class and identity hash, the
                // failure is logged as a warning, and the text becomes "<Name@hash threw
                // ExceptionClass>".
                arg = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + arg, e);
                StringBuilder errorText = new StringBuilder(9 + String.valueOf(arg).length() + e.getClass().getName().length());
                errorText.append("<");
                errorText.append((String)arg);
                errorText.append(" threw ");
                errorText.append(e.getClass().getName());
                errorText.append(">");
                arg = errorText.toString();
             }
          }

          args[i] = arg;
       }

       // Starting capacity allows about 16 characters per argument beyond the template.
       StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
       int templateStart = 0;

       for(i = 0; i < args.length; ++i) {
          int placeholderStart = template.indexOf("%s", templateStart);
          if (placeholderStart == -1) {
             break;
          }

          builder.append(template, templateStart, placeholderStart);
          builder.append(args[i]);
          // Skips the two characters of "%s" so the next search starts after the placeholder just
          // used.
          templateStart = placeholderStart + 2;
       }

       builder.append(template, templateStart, template.length());

       // Only true when the template ran out of placeholders before the arguments did.
       if (i < args.length) {
          builder.append(" [");
          builder.append(args[i++]);

          for(int i_3 = i; i_3 < args.length; ++i_3) {
             builder.append(", ");
             builder.append(args[i_3]);
          }

          builder.append(']');
       }

       return builder.toString();
    }

}

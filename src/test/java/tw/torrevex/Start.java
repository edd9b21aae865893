package tw.torrevex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric, as Android drives it: the launcher activity that the manifest names, then the
 * input method service on a text field of a host activity (ImeHarness). Keys come from -Dkeys (key labels or candidate
 * texts, separated by spaces); the text field is printed and each screen is saved as a PNG under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The OpenAI API's stand-in (stubs/servers) on a free local port; the program's OpenAI clients read this setting.
        System.setProperty("openai.baseUrl", new tw.torrevex.stubs.OpenAiStandInServer().start());
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();

        Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcherClass = load(launch.getComponent().getClassName());
        if (launcherClass != null) {
            Activity launcher = (Activity) Robolectric.buildActivity(launcherClass.asSubclass(Activity.class), launch).setup().get();
            save(launcher.getWindow().getDecorView(), "launcher");
        }

        List<ResolveInfo> services = packageManager.queryIntentServices(new Intent("android.view.InputMethod"), 0);
        Class<?> imeClass = load(services.get(0).serviceInfo.name);
        if (imeClass != null) {
            ImeHarness harness = new ImeHarness(imeClass.asSubclass(InputMethodService.class), EditorInfo.TYPE_CLASS_TEXT);
            for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
                if (!key.isEmpty() && !ImeHarness.tap(harness.keyboardView(), key)
                        && !ImeHarness.tapCandidate(harness.inputView.findViewById(tw.torrevex.core.R.id.candidate_view), key))
                    System.out.println("no key or candidate labelled " + key);
            }
            save(harness.inputView, "keyboard");
            System.out.println("text field: " + harness.text());
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("missing class: " + name);
            return null;
        }
    }

    private static void save(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file);
    }
}

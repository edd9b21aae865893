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
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The program's start under Robolectric, as Android drives it: the launcher activity that the manifest names, then the
 * input method service on a text field of a host activity. Keys come from -Dkeys (labels separated by spaces); the text
 * field is printed and each screen is saved as a PNG under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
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
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        if (imeClass != null) {
            InputMethodService ime = (InputMethodService) Robolectric.buildService(imeClass.asSubclass(InputMethodService.class)).create().get();
            EditorInfo editorInfo = new EditorInfo();
            InputConnection connection = field.onCreateInputConnection(editorInfo);
            ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                    ClassParameter.from(InputConnection.class, connection),
                    ClassParameter.from(EditorInfo.class, editorInfo),
                    ClassParameter.from(boolean.class, false));
            View inputView = ime.onCreateInputView();
            ime.setInputView(inputView);
            ime.onStartInputView(editorInfo, false);
            save(inputView, "keyboard");
        }
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!key.isEmpty()) System.out.println("key not typed (no keyboard yet): " + key);
        }
        System.out.println("text field: " + field.getText());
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

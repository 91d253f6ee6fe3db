/*
 * Finds the launcher activity by asking the package manager, then waits for the first list to get
 * rows. It then draws the window into a PNG and prints every text the screen shows. Launching,
 * waiting, settling and text reading come from ScreenTestSupport.
 */
package com.talravik.boxofficeinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The app's start (the README's start command, not a test): launches the manifest's launcher
 * activity under Robolectric against the API stand-in, prints what the screen shows and saves a
 * picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ScreenTestSupport {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match. If the manifest has no launcher activity, get(0) throws before
        // anything starts.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The activity class is loaded by its manifest name, so no class is named in this code.
        final Activity activity = launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        final RecyclerView firstRow = activity.findViewById(R.id.rv_popular);
        // Waits until the popular list's adapter holds at least one item, that is, until its first
        // answer has been bound.
        waitFor("the first row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return firstRow.getAdapter().getItemCount() > 0;
            }
        });
        // Runs after the wait, so the screen has settled before it is drawn.
        settle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Native graphics mode makes draw give
        // real pixels rather than a blank image.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory. The try-with-resources closes the stream even when
        // compress throws.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== " + info.activityInfo.name + " ===");
        // Prints one line per text, in the order shownTexts returns them.
        for (String text : shownTexts(screen)) {
            System.out.println(text);
        }
        System.out.println("=== screen saved to " + png + " ===");
    }
}

/*
 * Plays the device's part for the app under the shared AppTest setup, with no assertions. The
 * console output and the PNG file are all it leaves behind.
 */
package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTest
import java.io.File

/**
 * The app's host here, in place of a device: it does the host's part and no more. With the
 * stand-in backend started where the app's base-URL setting points (AppTest), it launches the
 * manifest's launcher activity, lets the app run for a while (host.seconds, 3 by default), starting
 * each activity the app asks for, as the system would, then prints the texts of the current screen
 * and saves a screenshot of it to target/screen.png.
 *
 *     mvn -B -ntp test -Dtest=AppHost [-Dhost.seconds=5]
 *
 * Its name doesn't end in Test, so the test run leaves it out unless asked for.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppHost : AppTest() {

    @Test
    fun run() {
        // Fails at once if the manifest declares no launcher activity.
        val launcher = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        @Suppress("UNCHECKED_CAST")
        var screen = launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
        // The seconds setting times 1000 gives the end time in ms: 3 by default, so 3000 ms from
        // now.
        val end = System.currentTimeMillis() + (System.getProperty("host.seconds") ?: "3").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            idle()
            // Each activity the app starts becomes the screen; the last one is the screen printed
            // and drawn.
            if (shadowOf(app).peekNextStartedActivity() != null) screen = launchNext()
            // Pauses 20 ms between polls while the wall clock runs toward the end time.
            Thread.sleep(20)
        }

        println("Screen: ${screen.javaClass.name}")
        texts(screen).forEach { println("  $it") }
        val root = screen.window.decorView
        // Measures the decor view at exactly its current size, then lays it out, so every view has
        // bounds before drawing.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, root.width, root.height)
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // A path relative to the working directory, which the printed absolute path shows.
        val file = File("target/screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}

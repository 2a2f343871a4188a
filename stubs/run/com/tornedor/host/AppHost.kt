/*
 * The host: a stand-in for the phone, not a test. Robolectric plays Android; this class does only what the phone
 * and its user would do. It starts the back-end stand-in (BackendServer) and points the app at it with the
 * tornedor.backend.url setting, turns Bluetooth on, grants the permissions a user would grant, places the door-reader
 * stand-in (ReaderStandIn), launches SplashActivity as the launcher does, and then follows each activity and service
 * the app starts. After each step it prints what the screen shows and writes a screenshot into target/screens/.
 * Input, one line each, from standard input:
 *   tap <id name or text>   type <id name> <text>   back   wait <seconds>   quit
 * Started by stubs/run/start.sh (JUnit's runner is only the vehicle).
 */
package com.tornedor.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.tornedor.access.ui.splash.SplashActivity
import com.tornedor.backend.BackendServer
import com.tornedor.reader.ReaderStandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    companion object {
        const val READER_PRESENCE_ID = "7571f86c7f9568c769b54cb57c755a7f"
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreProvider.install()
            backend = BackendServer()
            System.setProperty("tornedor.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private val screens = File("target/screens").apply { mkdirs() }
    private var step = 0
    private var lastToast: CharSequence? = null
    private lateinit var reader: ReaderStandIn
    private var unlocksShown = 0

    @Test
    fun run() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        reader = ReaderStandIn(READER_PRESENCE_ID, "Front Door", grantKey = { backend.grant(it)?.publicKey })
        reader.startAdvertising(shadowOf(adapter.bluetoothLeScanner))

        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java))
        settle()
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val (command, argument) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (command) {
                "tap" -> tap(argument)
                "type" -> argument.split(" ", limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "back" -> back()
                "wait" -> wait(argument.toDoubleOrNull() ?: 1.0)
                "quit" -> break
                else -> println("input: tap <id name or text> | type <id name> <text> | back | wait <seconds> | quit")
            }
            settle()
            show()
        }
    }

    // ---- what the phone does ----

    private fun launch(intent: Intent) {
        val component = intent.component
        if (component == null || component.packageName != app.packageName) {
            println("[phone] the app asked the system for: ${intent.action ?: ""} ${intent.data ?: ""}".trim())
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (activities.isNotEmpty()) activities.removeLast().pause().stop().destroy()
        } else {
            activities.lastOrNull()?.pause()?.stop()
        }
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: return
        val running = services[name]
        if (running != null) {
            running.withIntent(intent).startCommand(0, services.size)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Service>
        services[name] = Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }

    /** Hands on what the app asked of the system, and drops finished activities. */
    private fun follow() {
        val shadow = shadowOf(app)
        while (true) launch(shadow.nextStartedActivity ?: break)
        while (true) startService(shadow.nextStartedService ?: break)
        while (true) {
            val stopped = shadow.nextStoppedService ?: break
            services.remove(stopped.component?.className)?.destroy()
        }
        while (activities.size > 1 && activities.last().get().isFinishing) {
            activities.removeLast().pause().stop().destroy()
            activities.last().restart().resume()
        }
    }

    /** Lets the main thread and the app's background work run for a moment of real time. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        follow()
    }

    private fun wait(seconds: Double) {
        repeat((seconds * 10).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            Thread.sleep(20)
        }
    }

    private fun back() {
        val dialog = dialog()
        if (dialog != null) dialog.onBackPressed() else activities.lastOrNull()?.get()?.onBackPressed()
    }

    private fun tap(target: String) {
        val view = find(target) ?: return println("[phone] nothing to tap called '$target'")
        var clickable: View? = descendants(view).firstOrNull { it.isClickable && it.isShown }
        if (clickable == null) clickable = generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.isClickable }
        (clickable ?: view).performClick()
    }

    private fun type(target: String, text: String) {
        val view = find(target) ?: return println("[phone] no field called '$target'")
        val field = if (view is EditText) view else descendants(view).filterIsInstance<EditText>().firstOrNull()
        field?.setText(text) ?: println("[phone] '$target' is no field")
    }

    // ---- what the screen shows ----

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots(): List<View> =
        listOfNotNull(dialog()?.window?.decorView, activities.lastOrNull()?.get()?.window?.decorView)

    private fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        val all = roots().flatMap { descendants(it) }.filter { it.isShown }
        return all.firstOrNull { id != 0 && it.id == id }
            ?: all.firstOrNull { it is TextView && it.text.toString().equals(target, ignoreCase = true) }
            ?: all.firstOrNull { it is TextView && it.text.toString().contains(target, ignoreCase = true) }
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault("")

    private fun show() {
        val activity = activities.lastOrNull()?.get() ?: return println("[phone] no screen")
        step++
        println("==== ${activity.javaClass.simpleName}" + (dialog()?.let { " + dialog" } ?: ""))
        roots().forEach { describe(it, "  ") }
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let { lastToast = it; println("  (toast) $it") }
        while (unlocksShown < reader.unlocks.size) println("[reader] ${reader.name} opened the door (unlock ${++unlocksShown})")
        screenshot(activity)
    }

    private fun isWidget(view: View) = view.javaClass.name.startsWith("com.tornedor.uicomponent")

    private fun isButton(view: View) = (view.isClickable || isWidget(view)) && idName(view).isNotEmpty()

    /** The visible texts of a view, leaving out those of the buttons inside it. */
    private fun texts(view: View, all: Boolean = isWidget(view)): List<CharSequence> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
            .filter { all || !isButton(it) }.flatMap { texts(it, all) }
        else -> emptyList()
    }

    private fun buttonsIn(view: View): List<View> = (view as? ViewGroup)?.takeUnless { isWidget(it) }?.let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.flatMap { if (isButton(it)) listOf(it) else buttonsIn(it) }
    } ?: emptyList()

    private fun describe(view: View, indent: String) {
        if (!view.isShown || view.alpha == 0f) return
        val id = idName(view)
        when {
            view is EditText -> println("$indent[field $id] ${view.text.ifEmpty { "(" + (view.hint ?: "") + ")" }}")
            view is CompoundButton -> println("$indent[switch $id] ${view.text} ${if (view.isChecked) "on" else "off"}")
            isButton(view) -> {
                println("$indent[button $id] ${texts(view).joinToString(" / ").ifEmpty { view.contentDescription ?: "" }}")
                buttonsIn(view).forEach { describe(it, "$indent  ") }
            }
            view is TextView -> if (view.text.isNotBlank()) println("$indent${view.text}")
            view is ViewGroup -> (0 until view.childCount).forEach { describe(view.getChildAt(it), indent) }
            view.contentDescription != null -> println("$indent(${view.contentDescription})")
        }
    }

    private fun screenshot(activity: Activity) {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) return
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog()?.window?.decorView?.takeIf { it.width > 0 }?.let { view ->
            canvas.drawARGB(0x80, 0, 0, 0)
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val file = File(screens, "%03d-%s.png".format(step, activity.javaClass.simpleName))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot ${file.path})")
    }
}

/*
 * The host: a stand-in for the phone, not a test. Robolectric plays Android; this class does only what the phone
 * and its user would do. It starts the back-end stand-in (BackendServer) and points the app at it with the
 * tornedor.backend.url setting, turns Bluetooth on (the app's runtime permissions start as on a first install: not
 * granted), places a door-reader stand-in (ReaderStandIn) for each reader of the back end's seed, launches
 * SplashActivity as the launcher does, and then follows each activity and service the app starts, hands activity
 * results back, and asks the user the system's questions (permissions, turning Bluetooth on). The main looper and its
 * clock run on with real time between inputs; a screen that changes by itself is printed then. Each printed screen
 * is also written as a screenshot into target/screens/.
 * Input, one line each, from standard input:
 *   tap <id name or text>   type <id name> <text>   back   swipe left|right|up|down   wait <seconds>
 *   allow | deny   bluetooth on|off   network on|off   location on|off   permissions off   expire   quit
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
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.tornedor.access.ui.splash.SplashActivity
import com.tornedor.backend.BackendServer
import com.tornedor.reader.ReaderStandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [AppHost.AffinityShadow::class])
class AppHost {
    /** Robolectric's finishAffinity() marks only its caller finished; this notes the call, so the host clears below it. */
    @Implements(Activity::class)
    class AffinityShadow : ShadowActivity() {
        var affinityFinished = false

        @Implementation
        override fun finishAffinity() {
            affinityFinished = true
            super.finishAffinity()
        }
    }

    companion object {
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

        /** The app's runtime permissions, as the system's app settings page lists them. */
        private val RUNTIME_PERMISSIONS = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        private val ON_ANIMATION_END = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        private const val USAGE = "input: tap <id name or text> | type <id name> <text> | back | swipe left|right|up|down | " +
            "wait <seconds> | allow | deny | bluetooth on|off | network on|off | location on|off | permissions off | expire | quit"
    }

    /** An activity on the back stack; one started for a result remembers who asked and with which intent. */
    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requester: ActivityController<out Activity>?)

    /** A system dialog over the app, answered by the input allow or deny. */
    private class Question(val text: String, val asker: ActivityController<out Activity>, val answer: (Boolean) -> Unit)

    private val app: Application = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<Screen>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private val screens = File("target/screens").apply { mkdirs() }
    private var step = 0
    private var lastToast: CharSequence? = null
    private lateinit var readers: List<ReaderStandIn>
    private val unlocksShown = mutableMapOf<ReaderStandIn, Int>()
    private var question: Question? = null
    private val asked = mutableListOf<Any>()
    private var clock = System.nanoTime()
    private var shown: List<Any?> = emptyList()
    private val endedAnimations = WeakHashMap<View, Pair<Animation, Long>>()

    @Test
    fun run() {
        setBluetooth(true)
        setNetwork(true)
        val scanner = shadowOf(bluetoothAdapter().bluetoothLeScanner)
        readers = backend.readerNames().entries.mapIndexed { index, (presenceId, name) ->
            ReaderStandIn(presenceId, name, "C0:FF:EE:00:00:%02X".format(index + 1), grantKey = { backend.grant(it)?.publicKey })
                .also { it.startAdvertising(scanner) }
        }

        launch(IntentForResult(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java), -1))
        clock = System.nanoTime()
        settle()
        show()
        val input = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            System.`in`.bufferedReader().forEachLine { input.put(it) }
            input.put("quit")
        }
        while (true) {
            val line = input.poll(50, TimeUnit.MILLISECONDS)?.trim()
            if (line == null) {
                tick()
                if (screen() != shown) show()
                continue
            }
            val (command, argument) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (command) {
                "tap" -> tap(argument)
                "type" -> argument.split(" ", limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "back" -> back()
                "swipe" -> swipe(argument)
                "wait" -> wait(argument.toDoubleOrNull() ?: 1.0)
                "allow", "deny" -> answer(command == "allow")
                "bluetooth" -> setBluetooth(argument == "on")
                "network" -> setNetwork(argument == "on")
                "location" -> setLocation(argument == "on")
                "permissions" -> revokePermissions()
                "expire" -> backend.dropSessions().also { println("[backend] every session it issued is forgotten") }
                "quit" -> break
                else -> println(USAGE)
            }
            settle()
            show()
        }
    }

    // ---- what the phone does ----

    private fun launch(started: IntentForResult) {
        val intent = started.intent
        val requester = activities.lastOrNull()?.controller?.takeIf { started.requestCode >= 0 }
        val component = intent.component
        if (component == null || component.packageName != app.packageName) {
            if (intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE && requester != null) {
                ask("Allow the app to turn on Bluetooth?", requester) { allow ->
                    if (allow) setBluetooth(true)
                    shadowOf(requester.get()).receiveResult(intent, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
                }
            } else if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) {
                println("[phone] the app asked the system for: ${intent.action ?: ""} ${intent.data ?: ""}".trim())
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        activities.lastOrNull()?.controller?.pause()?.stop()
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (activities.isNotEmpty()) activities.removeLast().controller.destroy()
        }
        activities.addLast(Screen(Robolectric.buildActivity(type, intent).setup(), intent, requester))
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
        println("[phone] ${type.simpleName} started")
    }

    private fun stopService(name: String?) {
        services.remove(name)?.destroy()?.let { println("[phone] ${it.get().javaClass.simpleName} stopped") }
    }

    /** Hands on what the app asked of the system, hands results back, and drops finished activities. */
    private fun follow() {
        val shadow = shadowOf(app)
        val started = generateSequence { activities.lastOrNull()?.controller?.get()?.let { shadowOf(it).nextStartedActivityForResult } }.toList()
        while (shadow.nextStartedActivity != null) continue
        started.asReversed().forEach { launch(it) }
        while (true) startService(shadow.nextStartedService ?: break)
        while (true) stopService((shadow.nextStoppedService ?: break).component?.className)
        services.filterValues { shadowOf(it.get()).isStoppedBySelf }.keys.forEach { stopService(it) }
        val caller = activities.indexOfLast { Shadow.extract<AffinityShadow>(it.controller.get()).affinityFinished }
        repeat(caller.coerceAtLeast(0)) { activities.removeFirst().controller.destroy() }
        val top = activities.lastOrNull()
        activities.filter { it !== top && it.controller.get().isFinishing }.forEach { activities.remove(it); it.controller.destroy() }
        while (activities.size > 1 && activities.last().controller.get().isFinishing) {
            val done = activities.removeLast()
            done.controller.pause().stop().destroy()
            val below = activities.last().controller
            if (done.requester === below) {
                val result = shadowOf(done.controller.get())
                shadowOf(below.get()).receiveResult(done.intent, result.resultCode, result.resultIntent)
            }
            below.restart().resume()
        }
        val asker = activities.lastOrNull()?.controller ?: return
        val request = shadowOf(asker.get()).lastRequestedPermission
        if (question == null && request != null && asked.none { it === request }) {
            asked.add(request)
            val names = request.requestedPermissions.joinToString(", ") { it.substringAfterLast('.') }
            ask("Allow the app these permissions: $names?", asker) { allow ->
                val permissions = request.requestedPermissions
                if (allow) shadow.grantPermissions(*permissions) else shadow.denyPermissions(*permissions)
                val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                asker.get().onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
            }
        }
    }

    /** A system dialog comes up over the app, which pauses under it until the user answers. */
    private fun ask(text: String, asker: ActivityController<out Activity>, answer: (Boolean) -> Unit) {
        asker.pause()
        question = Question(text, asker, answer)
    }

    private fun answer(allow: Boolean) {
        val asked = question ?: return println("[phone] no system dialog is asking")
        question = null
        asked.answer(allow)
        asked.asker.resume()
    }

    /** The main looper and its clock move on, by default with real time, as on a phone. */
    private fun tick(by: Duration = Duration.ofNanos(System.nanoTime() - clock)) {
        shadowOf(Looper.getMainLooper()).idleFor(by)
        clock = System.nanoTime()
        drawFrame()
        follow()
        news()
    }

    /**
     * The display's part: Robolectric runs a view's animation but draws no frame, so what a frame's draw pass does for
     * each view is done here: its scroll is computed (a pager's page settles), and the end of its animation is
     * reported to it (a pull-to-refresh spinner reaching its place).
     */
    private fun drawFrame() {
        for (view in roots().flatMap { descendants(it) }) {
            view.computeScroll()
            val animation = shadowOf(view).animations.lastOrNull()?.takeIf { it.hasEnded() } ?: continue
            if (endedAnimations.put(view, animation to animation.startTime) != animation to animation.startTime) {
                ON_ANIMATION_END.invoke(view)
            }
        }
    }

    /** Lets a step settle for a second of real time. */
    private fun settle() {
        repeat(20) {
            tick()
            Thread.sleep(50)
        }
        tick()
    }

    /** Fast-forwards the app's clock; its background work goes on meanwhile. */
    private fun wait(seconds: Double) {
        repeat((seconds * 10).toInt().coerceAtLeast(1)) {
            tick(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun back() {
        val dialog = dialog()
        if (dialog != null) dialog.onBackPressed() else activities.lastOrNull()?.controller?.get()?.onBackPressed()
    }

    private fun tap(target: String) {
        val view = find(target) ?: return println("[phone] nothing to tap called '$target'")
        val clickable = clickTarget(view)
        if (!clickable.isEnabled) return println("[phone] '$target' is disabled")
        clickable.performClick()
    }

    private fun clickTarget(view: View): View =
        descendants(view).firstOrNull { it.isClickable && it.isShown }
            ?: generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.isClickable }
            ?: view

    private fun type(target: String, text: String) {
        val view = find(target) ?: return println("[phone] no field called '$target'")
        val field = if (view is EditText) view else descendants(view).filterIsInstance<EditText>().firstOrNull()
        field?.setText(text) ?: println("[phone] '$target' is no field")
    }

    /** A finger drawn across the screen shown, a frame at a time. */
    private fun swipe(direction: String) {
        val root = roots().firstOrNull() ?: return
        val (w, h) = root.width.toFloat() to root.height.toFloat()
        val (from, to) = when (direction) {
            "left" -> (w * 0.8f to h / 2) to (w * 0.2f to h / 2)
            "right" -> (w * 0.2f to h / 2) to (w * 0.8f to h / 2)
            "up" -> (w / 2 to h * 0.8f) to (w / 2 to h * 0.3f)
            "down" -> (w / 2 to h * 0.3f) to (w / 2 to h * 0.8f)
            else -> return println(USAGE)
        }
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, part: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                from.first + (to.first - from.first) * part, from.second + (to.second - from.second) * part, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (frame in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, frame / 10f)
        }
        touch(MotionEvent.ACTION_UP, 1f)
    }

    private fun bluetoothAdapter(): BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    private fun setBluetooth(on: Boolean) {
        val state = if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF
        shadowOf(bluetoothAdapter()).setState(state)
        shadowOf(bluetoothAdapter()).setEnabled(on)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        println("[phone] Bluetooth is ${if (on) "on" else "off"}")
    }

    /** What ConnectivityManager and its callbacks report; without a network the back end cannot be reached. */
    private fun setNetwork(on: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(connectivity)
        val network = if (on) shadow.setDefaultNetworkActive(true).let { connectivity.activeNetwork }
            else connectivity.activeNetwork.also { shadow.setDefaultNetworkActive(false) }
        backend.reachable = on
        network?.let { shadow.networkCallbacks.forEach { callback -> if (on) callback.onAvailable(it) else callback.onLost(it) } }
        println("[phone] the network is ${if (on) "on" else "off"}")
    }

    private fun setLocation(on: Boolean) {
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(on)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        println("[phone] location is ${if (on) "on" else "off"}")
    }

    /** The user leaves for the system's app settings, turns the app's permissions off and comes back. */
    private fun revokePermissions() {
        val top = activities.lastOrNull()?.controller
        top?.pause()?.stop()
        shadowOf(app).denyPermissions(*RUNTIME_PERMISSIONS)
        println("[phone] the app's permissions are turned off in the system settings")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        top?.restart()?.resume()
    }

    // ---- what the screen shows ----

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots(): List<View> =
        listOfNotNull(dialog()?.window?.decorView, activities.lastOrNull()?.controller?.get()?.window?.decorView)

    /** What, when it changes, is shown without waiting for input: the screen, its dialog, a toast, a system dialog. */
    private fun screen(): List<Any?> =
        listOf(activities.lastOrNull()?.controller?.get(), dialog(), ShadowToast.getLatestToast(), question)

    private fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        val all = roots().flatMap { descendants(it) }.filter { visible(it) }
        return all.firstOrNull { id != 0 && it.id == id }
            ?: all.firstOrNull { it is TextView && it.text.toString().equals(target, ignoreCase = true) }
            ?: all.firstOrNull { it is TextView && it.text.toString().contains(target, ignoreCase = true) }
    }

    /** Shown, and on the screen (not a page of a pager beside it, nor a row scrolled away). */
    private fun visible(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault("")

    /** What the readers did since last said. */
    private fun news() {
        for (reader in readers) {
            while (unlocksShown.getOrDefault(reader, 0) < reader.unlocks.size) {
                println("[reader] ${reader.name} opened the door (unlock ${unlocksShown.merge(reader, 1, Int::plus)})")
            }
        }
    }

    private fun show() {
        shown = screen()
        val activity = activities.lastOrNull()?.controller?.get() ?: return println("[phone] no screen")
        step++
        println("==== ${activity.javaClass.simpleName}" + (dialog()?.let { " + dialog" } ?: ""))
        roots().forEach { describe(it, "  ") }
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let { lastToast = it; println("  (toast) $it") }
        question?.let { println("  [system dialog] ${it.text} (allow | deny)") }
        news()
        screenshot(activity)
        print("> ")
        System.out.flush()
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
        if (!visible(view) || view.alpha == 0f) return
        val id = idName(view)
        when {
            view is EditText -> println("$indent[field $id] ${view.text.ifEmpty { "(" + (view.hint ?: "") + ")" }}")
            view is CompoundButton -> println("$indent[switch $id] ${view.text} ${if (view.isChecked) "on" else "off"}")
            isButton(view) -> {
                val disabled = if (clickTarget(view).isEnabled) "" else " (disabled)"
                println("$indent[button $id] ${texts(view).joinToString(" / ").ifEmpty { view.contentDescription ?: "" }}$disabled")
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

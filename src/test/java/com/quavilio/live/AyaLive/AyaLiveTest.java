/*
 * Robolectric tests that run the wallpaper engine with a fake GL and check the renderer through
 * model parameters. A proxy GL10 ignores every call but hands out texture names 1, 2, 3 … in
 * order, so tests can tell which loads happened. start builds the service with an accelerometer,
 * makes the engine visible and runs the surface callbacks at 1080 by 1920 by hand. Touches and
 * sensor events then go through the engine and shadows, and param draws one frame before reading a
 * value.
 */
package com.quavilio.live.AyaLive;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.hardware.*;
import android.os.*;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AyaLiveTest {
	MyGLWallpaperService.Engine engine;
	Live2DRenderer renderer;
	SensorManager sensors;
	int textureIds;
	// the GPU: names textures in turn
	GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, m, args) -> {
		// glGenTextures(n, ids, offset) gets the next name at the offset, which is where
		// loadTexture reads its slot's id.
		if (m.getName().equals("glGenTextures")) ((int[]) args[1])[(int) args[2]] = ++textureIds;
		return null;
	});

	@Before
	public void start() {
		MyGLWallpaperService service = Robolectric.setupService(MyGLWallpaperService.class);
		sensors = service.getSystemService(SensorManager.class);
		shadowOf(sensors).addSensor(SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build());
		engine = (MyGLWallpaperService.Engine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		renderer = getField(engine, "renderer");
		renderer.onSurfaceCreated(gl, null);
		// x 1080 is then the right edge and y 960 logical 0.
		renderer.onSurfaceChanged(gl, 1080, 1920);
	}

	void touch(int action, float y, long ms) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(obtain(now, now, action, 1080, y, 0));
		// Advancing the main looper lets the gesture detector's timers fire, confirming single
		// taps or triggering long presses.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void accel(float... values) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), values).build());
	}

	// motions tell themselves apart by PARAM_ARM_L
	float param(String id) {
		renderer.onDrawFrame(gl);
		return renderer.model.getParamFloat(id);
	}

	String moc() {
		// Skips the first four characters of the moc data before the name the tests compare.
		return new String((byte[]) getField(renderer.model, "moc")).substring(4);
	}

	@Test
	public void startsDrawsAndLooksAtTheFinger() {
		// 10 is the idle motion's value; four model textures take names 1 to 4 and the background
		// 5.
		assertEquals(10, param("PARAM_ARM_L"), 0);
		assertEquals("ayasaurus", moc());
		assertEquals("{0=1, 1=2, 2=3, 3=4}", getField(renderer.model, "textures").toString());
		assertEquals(5, renderer.backTexture[0]);
		touch(ACTION_DOWN, 960, 0);
		// At the right edge lookX is 1, so the head angle is 30.
		assertEquals(30, param("PARAM_ANGLE_X"), 0);
		assertEquals(3, param("PARAM_HAIR_FRONT"), 1e-5);
		touch(ACTION_UP, 960, 0);
		assertEquals(0, param("PARAM_ANGLE_X"), 0);
	}

	@Test
	public void tapsAndFlickStartTheirAreasMotions() {
		// head twice, chest, body
		for (float[] tap : new float[][] {{400, 1}, {400, 2}, {960, 14}, {1500, 11}}) {
			touch(ACTION_DOWN, tap[0], 50);
			touch(ACTION_UP, tap[0], 250);
			assertEquals(tap[1], param("PARAM_ARM_L"), 0);
		}
		touch(ACTION_DOWN, 400, 10);
		// A fast drag downward from y 400 is a fling starting in the head area.
		for (int y = 500; y <= 900; y += 100) touch(ACTION_MOVE, y, 10);
		touch(ACTION_UP, 900, 0);
		assertEquals(12, param("PARAM_ARM_L"), 0);
	}

	@Test
	public void tiltLeansTheHeadAndShakeStartsItsMotion() {
		accel(0, 0, 9.8f);
		accel(4.9f, 0, 8.5f);
		// The first reading only seeds the shake check; 4.9 sideways rolls about 15, and a change
		// of 6.2 is no shake.
		assertEquals(15, param("PARAM_ANGLE_Z"), 0.1);
		assertEquals(10, param("PARAM_ARM_L"), 0);
		// Changes sum to 19.9 + 0 + 3.5 = 23.4, over 20, so the shake motion starts; the roll is
		// clamped to -30.
		accel(-15, 0, 5);
		assertEquals(13, param("PARAM_ARM_L"), 0);
		assertEquals(-30, param("PARAM_ANGLE_Z"), 0);
	}

	@Test
	public void doubleTapAndLongPressLoadTheNextBackgroundAndCostume() {
		touch(ACTION_DOWN, 960, 50);
		touch(ACTION_UP, 960, 100);
		// A second tap within the double-tap window advances the background; the 600 ms hold then
		// makes a long press and the next costume.
		touch(ACTION_DOWN, 960, 0);
		touch(ACTION_UP, 960, 400);
		touch(ACTION_DOWN, 960, 600);
		touch(ACTION_UP, 960, 0);
		renderer.onDrawFrame(gl);
		assertEquals("ayaMaid", moc());
		assertEquals(1, renderer.loadedBackground);
		// The new costume's textures take names 6 to 9 before the background gets 10, since load
		// handles the costume first.
		assertEquals(10, renderer.backTexture[0]);
	}

	@Test
	public void hiddenPausesVisibleResumesDestroyedReleases() {
		engine.onVisibilityChanged(false);
		assertFalse(shadowOf(sensors).hasListener(renderer));
		assertTrue(MyGLWallpaperService.onPause);
		engine.onVisibilityChanged(true);
		assertTrue(shadowOf(sensors).hasListener(renderer));
		assertFalse(MyGLWallpaperService.onPause);
		engine.onDestroy();
		assertFalse(shadowOf(sensors).hasListener(renderer));
		// Destroying the engine must also stop the GL thread.
		assertTrue(getField(getField(engine.glSurfaceView, "mGLThread"), "mExited"));
	}
}

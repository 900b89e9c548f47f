/*
 * Renders a Live2D model over a full-screen background with OpenGL ES 1 and makes it react to
 * touches, gestures and the accelerometer. Gesture callbacks on the UI thread only change the
 * volatile costume and background choices. load runs in onSurfaceCreated and at the start of every
 * onDrawFrame; it compares those choices with the loaded ones and reloads on the GL thread. Each
 * frame draws the background quad, then applies the motion queue, look direction, tilt and physics
 * before drawing the model. startAccel must run before onResume, onPause or release, since they
 * use the sensor manager it sets.
 */
package com.quavilio.live.AyaLive;

import static com.quavilio.live.AyaLive.LAppDefine.*;
import static javax.microedition.khronos.opengles.GL10.*;

import android.content.Context;
import android.graphics.*;
import android.hardware.*;
import android.opengl.*;
import android.util.Log;
import android.view.*;

import java.io.*;
import java.nio.*;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.live2d.Live2D;
import jp.live2d.android.Live2DModelAndroid;
import jp.live2d.framework.L2DPhysics;
import jp.live2d.motion.*;
import jp.live2d.utils.android.FileManager;

/** Draws the Live2D model over a background and makes it react. */
public class Live2DRenderer implements GLSurfaceView.Renderer, SensorEventListener {
	private static final String TAG = "Live2DRenderer";
	/** costumes: moc, physics, textures */
	static final String[] MOCS = {AYA_MOC, AYA_MOC_MAID, AYA_MOC_BIKINI, AYA_MOC_SMP, AYA_MOC_FUTURE, AYA_MOC_SLEEP};
	/**
	 * PHYSICS and TEXTURES are indexed by the same costume number as MOCS, so all three must keep
	 * the same order; onLongPress wraps by MOCS.length alone.
	 */
	static final String[] PHYSICS = {AYA_PHYSICS, AYA_PHYSICS_MAID, AYA_PHYSICS_BIKINI, AYA_PHYSICS_SMP, AYA_PHYSICS_SMA, AYA_PHYSICS_SLEEP};
	static final String[][] TEXTURES = {MAIN_TEXTURE, TEXTURE_MAID, TEXTURE_BIKINI, TEXTURE_SMP, TEXTURE_SMA, TEXTURE_SLEEP};
	static final String[] BACKGROUNDS = {BACK_IMAGE_NAME, BACK_IMAGE_NAME2, BACK_IMAGE_NAME3,
			BACK_IMAGE_NAME4, BACK_IMAGE_NAME5, BACK_IMAGE_NAME6, BACK_IMAGE_NAME7, BACK_IMAGE_NAME8,
			BACK_IMAGE_NAME9, BACK_IMAGE_NAME10, BACK_IMAGE_NAME11, BACK_IMAGE_NAME12, BACK_IMAGE_NAME13,
			BACK_IMAGE_NAME14, BACK_IMAGE_NAME15, BACK_IMAGE_NAME16, BACK_IMAGE_NAME17, BACK_IMAGE_NAME18};
	/** tap motions in turn: head, chest, body */
	static final String[][] TAP_MOTIONS = {
			{MAIN_MOTION_1, MAIN_MOTION_2, MAIN_MOTION_3, MAIN_MOTION_4, MAIN_MOTION_5,
					MAIN_MOTION_6, MAIN_MOTION_7, MAIN_MOTION_8, MAIN_MOTION_9},
			{MAIN_MOTION_SURPRISE, MAIN_MOTION_SAD, MAIN_MOTION_ANGRY, MAIN_MOTION_SNEESE},
			{MAIN_MOTION_TAPBODY, MAIN_MOTION_FUN, MAIN_MOTION_REPEAT},
	};
	/**
	 * Four corners in triangle-strip order, each paired with the UV entry at the same position.
	 */
	static final FloatBuffer QUAD = buffer(VIEW_LOGICAL_MAX_LEFT, VIEW_LOGICAL_MAX_TOP,
			VIEW_LOGICAL_MAX_LEFT, VIEW_LOGICAL_MAX_BOTTOM, VIEW_LOGICAL_MAX_RIGHT, VIEW_LOGICAL_MAX_TOP,
			VIEW_LOGICAL_MAX_RIGHT, VIEW_LOGICAL_MAX_BOTTOM);
	static final FloatBuffer UV = buffer(0, 0, 0, 1, 1, 0, 1, 1);

	public GestureDetector gestureDetector;
	SensorManager sensorManager;
	Live2DModelAndroid model;
	L2DPhysics physics;
	MotionQueueManager motionManager = new MotionQueueManager();
	/**
	 * textures holds one GL name per model texture slot and is sized by the first costume, so
	 * every costume needs at least that many texture paths; nextTap counts taps per area.
	 */
	int[] textures = new int[MAIN_TEXTURE.length], backTexture = new int[1], nextTap = new int[TAP_MOTIONS.length];
	// set by gestures, loaded on the GL thread
	volatile int costume, background;
	/**
	 * loadedCostume and loadedBackground are touched only on the GL thread, where -1 forces a
	 * load; height and scale come from onSurfaceChanged and must be set before any touch is
	 * mapped.
	 */
	int loadedCostume, loadedBackground, height;
	float scale, lookX, lookY, tilt;
	float[] accel;

	public Live2DRenderer(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				float y = logicalY(e.getY());
				// Above logical 0.3 is the head, above -0.2 the chest, else the body; on a
				// 1920-pixel-high view a tap at y 960 maps to 0, the chest.
				int area = y > 0.3f ? 0 : y > -0.2f ? 1 : 2;
				String[] motions = TAP_MOTIONS[area];
				// The counter grows on each tap and the modulo picks the motion, so head taps play
				// motions 1, 2 … 9, then 1 again.
				startMotion(motions[nextTap[area]++ % motions.length]);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Only flings that start in the head area react; speed and direction are ignored.
				if (logicalY(e1.getY()) > 0.3f) startMotion(MAIN_MOTION_FLICK_HEAD);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				background = (background + 1) % BACKGROUNDS.length;
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				costume = (costume + 1) % MOCS.length;
			}
		});
	}

	static FloatBuffer buffer(float... values) {
		// GL reads direct buffers outside the Java heap in native byte order; position is reset so
		// drawing starts at the first value.
		return ByteBuffer.allocateDirect(values.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values).position(0);
	}

	static InputStream open(String path) throws IOException {
		if (DEBUG_LOG) Log.d(TAG, "load " + path);
		return FileManager.open(path);
	}

	/** replaces texture ids[i] with a PNG */
	static void loadTexture(GL10 gl, String path, int[] ids, int i) throws IOException {
		try (InputStream in = open(path)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// The old name is deleted before a new one is made, so switching does not keep stale
			// textures; a first load deletes 0, which GL ignores.
			gl.glDeleteTextures(1, ids, i);
			gl.glGenTextures(1, ids, i);
			gl.glBindTexture(GL_TEXTURE_2D, ids[i]);
			gl.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
			GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
			bitmap.recycle();
		}
	}

	/** loads a newly chosen costume or background */
	void load(GL10 gl) {
		try {
			if (costume != loadedCostume) {
				// The volatile choice is read once into loadedCostume and only that copy is used
				// below, so a long press mid-load cannot mix costumes. Because it is stored before
				// loading, a failure is logged and not retried until the choice changes.
				model = Live2DModelAndroid.loadModel(open(MOCS[loadedCostume = costume]));
				for (int i = 0; i < textures.length; i++) {
					loadTexture(gl, TEXTURES[loadedCostume][i], textures, i);
					model.setTexture(i, textures[i]);
				}
				physics = L2DPhysics.load(open(PHYSICS[loadedCostume]));
			}
			if (background != loadedBackground) loadTexture(gl, BACKGROUNDS[loadedBackground = background], backTexture, 0);
		} catch (Exception e) {
			Log.e(TAG, "load", e);
		}
	}

	void startMotion(String path) {
		try {
			motionManager.startMotion(Live2DMotion.loadMotion(open(path)), false);
		} catch (IOException e) {
			Log.e(TAG, path, e);
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Live2D.init();
		// -1 matches no index, so even choice 0 gets its model and background loaded, here into
		// fresh GL names.
		loadedCostume = loadedBackground = -1;
		load(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.height = height;
		// Logical units per pixel; the height uses the same scale, centred on 0, so the model
		// keeps its aspect ratio.
		scale = (VIEW_LOGICAL_RIGHT - VIEW_LOGICAL_LEFT) / width;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(VIEW_LOGICAL_LEFT, VIEW_LOGICAL_RIGHT, -height / 2f * scale, height / 2f * scale, 0.5f, -0.5f);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		load(gl);
		gl.glClear(GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL_TEXTURE_2D);
		gl.glEnableClientState(GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL_TEXTURE_COORD_ARRAY);
		gl.glBindTexture(GL_TEXTURE_2D, backTexture[0]);
		gl.glVertexPointer(2, GL_FLOAT, 0, QUAD);
		gl.glTexCoordPointer(2, GL_FLOAT, 0, UV);
		gl.glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

		// Falls back to the idle motion once a tap, flick or shake motion has ended.
		if (motionManager.isFinished()) startMotion(MAIN_MOTION_IDLE);
		motionManager.updateParam(model);
		// Set after the motion queue so the finger overrides the motion's angles, and before
		// physics so it follows the final pose; lookX 1 gives a head angle of 30.
		model.setParamFloat("PARAM_ANGLE_X", lookX * 30);
		model.setParamFloat("PARAM_ANGLE_Y", lookY * 30);
		model.setParamFloat("PARAM_BODY_ANGLE_X", lookX * 10);
		model.setParamFloat("PARAM_EYE_BALL_X", lookX);
		model.setParamFloat("PARAM_EYE_BALL_Y", lookY);
		model.setParamFloat("PARAM_ANGLE_Z", tilt);
		physics.updateParam(model);
		model.setGL(gl);
		model.update();
		model.draw();
	}

	/** logical coordinates: x -1…1 across the width, y up */
	float logicalY(float y) {
		// Flips and centres the pixel axis: on a 1920-pixel view, y 0 gives 960 × scale and y 1920
		// gives minus that.
		return (height / 2f - y) * scale;
	}

	public void touchesBegan(float x, float y) {
		touchesMoved(x, y);
	}

	public void touchesMoved(float x, float y) {
		lookX = VIEW_LOGICAL_LEFT + x * scale;
		lookY = logicalY(y);
		if (DEBUG_TOUCH_LOG) Log.d(TAG, "touch " + lookX + ", " + lookY);
	}

	public void touchesEnded() {
		lookX = lookY = 0;
		if (DEBUG_TOUCH_LOG) Log.d(TAG, "touch end");
	}

	public void startAccel(Context context) {
		sensorManager = context.getSystemService(SensorManager.class);
		onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		// Sideways gravity becomes a head roll: 4.9 gives about 15, while -15 gives about -46 and
		// is clamped to -30.
		tilt = Math.max(-30, Math.min(30, v[0] * 30 / SensorManager.GRAVITY_EARTH));
		// A shake is a summed change over 20 across the three axes between two readings; the first
		// reading has nothing to compare with.
		if (accel != null && Math.abs(v[0] - accel[0]) + Math.abs(v[1] - accel[1]) + Math.abs(v[2] - accel[2]) > 20)
			startMotion(MAIN_MOTION_SHAKE);
		// Keeps its own copy of this reading for the next comparison.
		accel = v.clone();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	public void onResume() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void onPause() {
		sensorManager.unregisterListener(this);
		// Also raises the service's static pause flag, which this class never clears.
		MyGLWallpaperService.onPause = true;
	}

	public void release() {
		sensorManager.unregisterListener(this);
		// onDrawFrame uses model without a null check, so drawing must have stopped before this.
		model = null;
	}
}

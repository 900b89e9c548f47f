// Stand-in for the Live2D SDK motion queue: plays one motion by SystemClock.uptimeMillis().
package jp.live2d.motion;

import android.os.SystemClock;

import jp.live2d.android.Live2DModelAndroid;

public class MotionQueueManager {
	Live2DMotion motion;
	long start;

	public void startMotion(Live2DMotion m, boolean autoDelete) {
		// Replaces the motion outright, ignoring autoDelete; the SDK fades between queued motions.
		motion = m;
		start = SystemClock.uptimeMillis();
	}

	int frame() {
		return (int) ((SystemClock.uptimeMillis() - start) * motion.fps / 1000);
	}

	public boolean isFinished() {
		return motion == null || frame() >= motion.frames;
	}

	public void updateParam(Live2DModelAndroid model) {
		if (isFinished()) return;
		int frame = frame();
		for (String id : motion.params.keySet()) {
			float[] v = motion.params.get(id);
			model.setParamFloat(id, v[Math.min(frame, v.length - 1)]);
		}
	}
}

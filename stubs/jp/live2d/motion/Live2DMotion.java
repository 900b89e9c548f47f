// Stand-in for the Live2D SDK motion: "$fps=N" and "PARAM_ID=v0,v1,..." lines.
package jp.live2d.motion;

import java.io.*;
import java.util.*;

public class Live2DMotion {
	int fps = 30, frames;
	Map<String, float[]> params = new HashMap<>();

	static public Live2DMotion loadMotion(InputStream in) throws IOException {
		Live2DMotion motion = new Live2DMotion();
		for (String line : new String(in.readAllBytes(), "UTF-8").split("\n")) {
			String[] entry = line.trim().split("=");
			if (entry.length < 2 || line.startsWith("#")) continue;
			String[] items = entry[1].split(",");
			float[] values = new float[items.length];
			for (int i = 0; i < items.length; i++) values[i] = Float.parseFloat(items[i]);
			// Keys like $fadein become parameters here; the SDK reads them as fade times.
			if (entry[0].equals("$fps")) motion.fps = (int) values[0];
			else motion.params.put(entry[0], values);
			motion.frames = Math.max(motion.frames, values.length);
		}
		in.close();
		return motion;
	}
}

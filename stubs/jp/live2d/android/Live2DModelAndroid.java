// Stand-in for the Live2D SDK model: keeps the .moc, textures and parameters; draws nothing.
package jp.live2d.android;

import java.io.*;
import java.util.*;

import javax.microedition.khronos.opengles.GL10;

public class Live2DModelAndroid {
	byte[] moc;
	Map<Integer, Integer> textures = new HashMap<>();
	Map<String, Float> params = new HashMap<>();

	static public Live2DModelAndroid loadModel(InputStream in) throws IOException {
		Live2DModelAndroid model = new Live2DModelAndroid();
		// Keeps the raw bytes, where the SDK parses the .moc into a drawable model.
		model.moc = in.readAllBytes();
		in.close();
		return model;
	}

	public void setGL(GL10 gl) {}

	public void setTexture(int index, int glTextureId) {
		textures.put(index, glTextureId);
	}

	public void setParamFloat(String id, float value) {
		params.put(id, value);
	}

	public float getParamFloat(String id) {
		return params.getOrDefault(id, 0f);
	}

	public void update() {}

	public void draw() {}
}

// Stand-in for the Live2D SDK hair physics: a target = its scale × the sum of its hair's scaled sources.
package jp.live2d.framework;

import org.json.*;

import java.io.InputStream;

import jp.live2d.android.Live2DModelAndroid;

public class L2DPhysics {
	JSONArray hairs;

	static public L2DPhysics load(InputStream in) throws Exception {
		L2DPhysics physics = new L2DPhysics();
		physics.hairs = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("physics_hair");
		in.close();
		return physics;
	}

	/**
	 * Targets follow sources instantly here; the SDK simulates hair as swinging pendulums over
	 * time.
	 */
	public void updateParam(Live2DModelAndroid model) {
		for (int i = 0; i < hairs.length(); i++) {
			JSONArray a = hairs.optJSONObject(i).optJSONArray("src");
			float sum = 0;
			for (int j = 0; j < a.length(); j++)
				sum += model.getParamFloat(a.optJSONObject(j).optString("id")) * a.optJSONObject(j).optDouble("scale");
			a = hairs.optJSONObject(i).optJSONArray("targets");
			for (int j = 0; j < a.length(); j++)
				model.setParamFloat(a.optJSONObject(j).optString("id"), sum * (float) a.optJSONObject(j).optDouble("scale"));
		}
	}
}

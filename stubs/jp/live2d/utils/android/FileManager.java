// Stand-in for the Live2D SDK's FileManager: opens the app's assets.
package jp.live2d.utils.android;

import android.content.Context;

import java.io.*;

public class FileManager {
	static Context context;

	static public void init(Context c) {
		context = c;
	}

	static public InputStream open(String path) throws IOException {
		return context.getAssets().open(path);
	}
}

// Stand-in for the Live2D SDK's native start: nothing to do here.
package jp.live2d;

public class Live2D {
	static public void init() {}
}

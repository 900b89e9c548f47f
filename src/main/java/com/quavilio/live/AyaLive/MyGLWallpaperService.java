/*
 * Runs the Live2D model as an Android live wallpaper. Each engine builds a GLSurfaceView that
 * draws into the wallpaper surface, initializes FileManager, then creates a Live2DRenderer set to
 * render continuously. Touch and visibility events are forwarded to that renderer. On destroy, the
 * view is torn down before the renderer is released. The holder and both pause flags are static,
 * so every engine of the service shares them.
 */
package com.quavilio.live.AyaLive;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import jp.live2d.utils.android.FileManager;

public class MyGLWallpaperService extends WallpaperService {
	public static SurfaceHolder holder ;
	public static boolean onPause = false;//暂停
	public static boolean onResume = false;//迴复
    	@Override
    	public WallpaperService.Engine onCreateEngine() {
    		return new Engine();
    	}
    	class Engine extends WallpaperService.Engine {
	 
        	private static final String TAG = "GLEngine";
        	private Live2DRenderer renderer;
		
		public WallpaperGLSurfaceView glSurfaceView;
    		 
	    	Engine(){
	    		super();
        	}
        	@Override
        	public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(holder = surfaceHolder);
			glSurfaceView = new WallpaperGLSurfaceView(MyGLWallpaperService.this);
			FileManager.init(MyGLWallpaperService.this);
			renderer = new Live2DRenderer(MyGLWallpaperService.this);
			glSurfaceView.setRenderer(renderer);
			glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			renderer.startAccel(MyGLWallpaperService.this);
		}
			// 壁纸偏移变化时调用，此处不做处理
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
	    			int xPixelOffset, int yPixelOffset) {}

	    	@Override
	    	public void onTouchEvent(MotionEvent event) {
			// Down, move and up feed the renderer's own touch tracking; other actions such as
			// cancel bypass the switch but still reach the gesture detector below.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					renderer.touchesBegan(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					renderer.touchesMoved(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_UP:
					renderer.touchesEnded();
					break;
			}
			//手势监测
			renderer.gestureDetector.onTouchEvent(event);
	    	}

		//壁纸可见状态变化时调用
		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				renderer.onResume();
			} else {
				renderer.onPause();
			}
			// Only when onPause is true and the wallpaper hides is the GL view paused and onResume
			// cleared; otherwise the view is resumed and onPause reset, so visible=false with
			// onPause=false pauses the renderer yet resumes the view.
			if(onPause&&!visible) 
				{onResume = false;glSurfaceView.onPause();}
			else {glSurfaceView.onResume(); onPause = false;}
	    	}

		@Override
        	public void onDestroy() {
			super.onDestroy();
			glSurfaceView.onDestroy();
			renderer.release();
		}

		class WallpaperGLSurfaceView extends GLSurfaceView {
        		  private static final String TAG = "WallpaperGLSurfaceView";

              		WallpaperGLSurfaceView(Context context) {
                		super(context);
            		}
              		@Override
               		public SurfaceHolder getHolder() {
                		// Handing back the engine's surface holder makes the GL view render into
                		// the wallpaper surface rather than a window of its own.
                		return Engine.this == null ? holder : Engine.this.getSurfaceHolder();
           		}
			void onDestroy() {
				// Calls GLSurfaceView's detach handling directly, which stops its render thread.
				super.onDetachedFromWindow();
			}
        	}
    	}
 }

package com.lanlelia;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.junit.BeforeClass;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Base of the tests: a headless libGDX application (files, preferences, natives) with a GL that
 * draws nothing, so the games' own create() and screens run. Tests run from assets/ (pom).
 */
public abstract class HeadlessTest {

	private static HeadlessApplication application;

	@BeforeClass
	public static void startHeadless() {
		if (application != null)
			return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1; // no render loop: the tests call the games themselves
		// a 1280x720 window, the size the desktop launchers open
		final MockGraphics window = new MockGraphics() {
			@Override
			public int getWidth() {
				return 1280;
			}

			@Override
			public int getHeight() {
				return 720;
			}
		};
		application = new HeadlessApplication(new ApplicationAdapter() {
		}, config) {
			@Override
			public Graphics getGraphics() {
				return window;
			}
		};
		Gdx.graphics = window;
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					// shaders compile and link; every other query answers 0
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							&& ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
						((IntBuffer) args[2]).put(0, 1);
					if (name.startsWith("glCreate") || name.startsWith("glGen"))
						return 1;
					if (name.equals("glCheckFramebufferStatus"))
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					Class<?> type = method.getReturnType();
					if (type == int.class)
						return 0;
					if (type == boolean.class)
						return false;
					if (type == String.class)
						return "";
					return null;
				});
	}
}

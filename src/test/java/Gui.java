/*
 * Test helpers: run code on the Swing event thread, reach the frames' fields, answer their
 * dialogs and catch System.exit.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

class Gui {
	static <T> T edt(Callable<T> c) throws Exception {
		FutureTask<T> t = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(t);
		return t.get();
	}

	static void run(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	// For an action that opens a modal dialog: queued, not waited for; answer it with dialog().
	static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	// Waits for a showing dialog, closes it and returns its option pane's message and title.
	static String dialog() throws Exception {
		for (int i = 0; i < 200; i++) {
			String found = edt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						JOptionPane p = find(w, JOptionPane.class);
						String s = (p == null ? "" : String.valueOf(p.getMessage())) + "|" + ((JDialog) w).getTitle();
						w.dispose();
						return s;
					}
				return null;
			});
			if (found != null)
				return found;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents()) {
				T t = find(k, type);
				if (t != null)
					return t;
			}
		return null;
	}

	static AbstractButton button(Container c, String text) {
		if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
			return (AbstractButton) c;
		for (Component k : c.getComponents())
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null)
					return b;
			}
		return null;
	}

	// Runs class c's main in a new JVM, in dir, with this class path and the given options; returns
	// its exit status.
	static int jvm(File dir, String c, String... options) throws Exception {
		List<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + "/bin/java");
		cmd.addAll(Arrays.asList(options));
		cmd.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), c));
		return new ProcessBuilder(cmd).directory(dir).inheritIO().start().waitFor();
	}

	static String text(JTextPane p) throws Exception {
		return p.getDocument().getText(0, p.getDocument().getLength());
	}

	static Object get(Object o, String name) throws Exception {
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass())
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		throw new NoSuchFieldException(name);
	}

	static class Exit extends SecurityException {
		final int status;
		Exit(int status) {
			this.status = status;
		}
	}

	// The status that r passes to System.exit on the event thread, or -1 when it does not exit.
	@SuppressWarnings("removal")
	static int exitStatus(Runnable r) throws Exception {
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			SwingUtilities.invokeAndWait(r);
			return -1;
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exit)
				return ((Exit) e.getCause()).status;
			throw e;
		} finally {
			System.setSecurityManager(null);
		}
	}
}

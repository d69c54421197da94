package unnamed;

import java.lang.reflect.Field;
import java.util.Vector;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/** Test helper: MicroEmulator's headless device with an in-memory record store, and a root. */
final class Emulator
{
	private static boolean started;

	// A new game on a root screen manager, as the MIDlet builds it.
	static StepCounter start() throws Exception
	{
		if (!started)
		{
			started = true;
			Field emulator = Headless.class.getDeclaredField("emulator");
			emulator.setAccessible(true);
			Vector args = new Vector();
			args.addElement("--rms");
			args.addElement("memory");
			((Common) emulator.get(new Headless())).initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
			// Resources are read through the running MIDlet's class.
			MIDletBridge.setThreadMIDletContext(new MIDletContext());
			MIDletBridge.setCurrentMIDlet(new GameMIDlet());
			ImageBank.getInstance().loadImages();
		}
		Player.reset();
		StepCounter root = new StepCounter();
		root.setSize(240, 320);
		return root;
	}

	// Runs the given number of frames, drawing each one.
	static void tick(StepCounter root, int frames)
	{
		javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(240, 320);
		for (int i = 0; i < frames; i++)
		{
			root.update();
			root.render(new Painter(screen.getGraphics()));
		}
	}

	static void press(StepCounter root, int key)
	{
		root.handleKey(1, key);
		root.handleKey(0, key);
		tick(root, 1);
	}
}

package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SmokeTest
{
	@Test
	public void newGameOpensTheFirstStoryLine() throws Exception
	{
		StepCounter root = Emulator.start();
		root.addChild(new GameRootPanel());
		Emulator.tick(root, 3);
		assertTrue(root.lastChild() instanceof StoryScene);
	}
}

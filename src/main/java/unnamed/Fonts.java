/*
 * Shares one small plain system font; its height spaces lines of text.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class Fonts
{
	public static final Font main = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
}

package unnamed;

import java.util.Random;

// Random numbers, ratios and sin/cos of degrees scaled by 1024
public final class RandomUtil
{
	private static final Random random = new Random();

	// 0..n-1; 0 when n is not positive
	public static int nextInt(int n)
	{
		return n > 0 ? random.nextInt(n) : 0;
	}

	// a..b, both included
	public static int nextInt(int a, int b)
	{
		return a + nextInt(b - a + 1);
	}

	// a*c/b on longs; 0 when b is 0
	public static long scale(long a, long b, long c)
	{
		return b == 0 ? 0 : a * c / b;
	}

	public static int scaleInt(int a, int b, int c)
	{
		return (int)scale(a, b, c);
	}

	public static int sin(int degrees)
	{
		return (int)Math.floor(Math.sin(Math.toRadians(degrees)) * 1024 + 0.5);
	}

	public static int cos(int degrees)
	{
		return sin(degrees + 90);
	}
}

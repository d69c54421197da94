package unnamed;

// A hero class; only its name is shown
public final class HeroClass
{
	public final String name;

	public HeroClass(String name)
	{
		this.name = name;
	}
}

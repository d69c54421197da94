package dkii;

/** Marks the classes whose state belongs to the game's save or scene; it has no members. */
public interface Persistable
{
}

/*
 * Holds one object reference, which clear() drops by setting it to null.
 */
package unnamed;

public final class ClearableHolder extends ClearableBase
{
	public Object resource;

	@Override
	public final void clear()
	{
		resource = null;
	}
}

/*
 * Pairs a view id with an optional parent id as a value key; two instances are equal only when
 * both ids match.
 */
package cry;

final class CryViewInfo
{
	public int	parentId;
	public int	value;

	public boolean equals( Object object )
	{
		boolean result = true;
		if ( this != object )
		{
			if ( object != null && getClass() == object.getClass() )
			{
				CryViewInfo info = ( CryViewInfo ) object;
				if ( this.value != info.value )
				{
					result = false;
				}
				else if ( this.parentId != info.parentId )
				{
					result = false;
				}
			}
			else
			{
				result = false;
			}
		}
		return result;
	}

	public int hashCode()
	{
		// Example: value 5 and parentId 2 give 5 * 31 + 2 = 157.
		return this.value * 31 + this.parentId;
	}
}

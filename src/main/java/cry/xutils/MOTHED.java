package cry.xutils;

/**
 * The two request methods that the request manager sends.
 */
public enum MOTHED
{
	GET, POST
}

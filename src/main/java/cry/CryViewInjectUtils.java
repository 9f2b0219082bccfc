/*
 * Fills annotated view fields of an object by reflection. Each public entry wraps the Activity or
 * View in a CryViewFinder, and injectObject scans the fields declared by the target's runtime
 * class, resolving each CryView id and parent id to a view. Failures are logged rather than
 * thrown.
 */
package cry;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import cry.annotation.CryView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;

public class CryViewInjectUtils
{
	/**
	 * Classes in this set are skipped entirely by injectObject.
	 */
	private static final HashSet<Class<?>>	IGNORED	= new HashSet<Class<?>>();

	static final String						TAG		= "CryViewInjectUtils";

	public static void injectAllViews( Object target , Activity activity )
	{
		injectObject( target , target.getClass() , new CryViewFinder( activity ) );
	}

	public static void injectAllViews( Object target , View view )
	{
		injectObject( target , target.getClass() , new CryViewFinder( view ) );
	}

	private static void injectObject( Object target , Class<?> handlerType , CryViewFinder finder )
	{
		if ( ( handlerType == null ) || ( IGNORED.contains( handlerType ) ) )
		{
			if ( handlerType == null ) Log.e( TAG , "handlerType is null" );
			if ( IGNORED.contains( handlerType ) ) Log.e( TAG , "handlerType contains IGNORED" );
			return;
		}
		else
		{
			// getDeclaredFields returns only this class's own fields, so fields inherited from
			// superclasses are not injected.
			Field[] fields = handlerType.getDeclaredFields();
			if ( ( fields != null ) && ( fields.length > 0 ) )
			{
				for ( Field field : fields )
				{
					Class<?> fieldType = field.getType();
					// Static, final, primitive and array fields are passed over even when
					// annotated.
					if ( ( !Modifier.isStatic( field.getModifiers() ) ) && ( !Modifier.isFinal( field.getModifiers() ) ) && ( !fieldType.isPrimitive() ) && ( !fieldType.isArray() ) )
					{
						CryView viewInject = field.getAnnotation( CryView.class );
						if ( viewInject != null )
							try
							{
								View view = finder.findViewById( viewInject.value() , viewInject.parentId() );
								if ( view != null )
								{
									field.setAccessible( true );
									field.set( target , view );
								}
								else
								{
									// A missing view raises an exception that the catch below
									// turns into a log entry, so this field keeps its old value
									// and the remaining fields are still processed.
									throw new RuntimeException( "Invalid id(" + viewInject.value() + ") for @ViewInject!" + handlerType.getSimpleName() );
								}
							}
							catch ( Throwable e )
							{
								Log.e( TAG , ( e != null ) ? e.toString() : "unknow inject error" );
							}
					}
				}
			}
		}
	}
}

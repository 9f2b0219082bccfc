/*
 * Marks a field for view injection by id at runtime; a parentId of 0 means no parent scope.
 */
package cry.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.FIELD } )
public @interface CryView
{
	int parentId() default 0;

	int value();
}

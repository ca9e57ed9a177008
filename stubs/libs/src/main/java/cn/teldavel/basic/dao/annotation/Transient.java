// Replacement of an outside library (cn.teldavel.basic): marks an entity field that is never written to the table (row mapping still fills it).
package cn.teldavel.basic.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Transient {
}

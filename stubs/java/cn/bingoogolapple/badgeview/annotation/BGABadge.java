// Small working replacement of BGABadgeView's BGABadge annotation: written from the app's calls;
// names the view classes to give badges. Nothing reads it here (BGABadgeImageView is written by hand).
package cn.bingoogolapple.badgeview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BGABadge {
    Class<?>[] value();
}

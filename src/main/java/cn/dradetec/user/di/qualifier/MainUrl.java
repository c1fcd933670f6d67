package cn.dradetec.user.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 主环境地址
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@Documented
public @interface MainUrl {
}

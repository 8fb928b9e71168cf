package com.aglframework.smzh;

/** Stand-in for AGLFramework (not served; OpenGL): the type of a camera filter. */
public interface IFilter {
}

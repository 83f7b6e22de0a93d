package org.colos.ejs.library.utils;

/** Stand-in for the EJS video tool: nothing here records video. */
public class VideoUtilClass {
}

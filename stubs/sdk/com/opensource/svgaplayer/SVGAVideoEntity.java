// Stand-in for the SVGA animation player (no registry serves it): a plain stand-in that plays
// nothing. A decoded animation.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}

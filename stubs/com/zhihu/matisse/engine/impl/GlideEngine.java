// Stand-in for Matisse's GlideEngine (the picker's image loader); the stand-in picker lists names.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}

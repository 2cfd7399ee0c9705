// Stand-in for Glide's TransitionOptions (glide is not served): the type that the bundled transition
// options class (app.util.TransitionOptionsBuilder) stands for; its CHILD parameter is bound by it.
package com.bumptech.glide;

public interface TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
}

// Stand-in for R8's SynthesizedClass marker annotation (com.android.tools.r8.annotations), served only by Google Maven.
package com.android.tools.r8.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SynthesizedClass {
    String kind();
}

/*
 * Builder that adds nothing; its constructor just hands the parent argument to the superclass.
 */
package app.nativeconfig;

import com.google.protobuf.d5_2;
import com.google.protobuf.e3_2;
import com.google.protobuf.y2_2;

public final class ProtoBuilderTwo extends y2_2 implements d5_2 {
    public ProtoBuilderTwo(e3_2 builderParent) {
        super(builderParent);
    }
}

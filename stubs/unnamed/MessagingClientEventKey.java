// Stand-in for Firebase encoders' @Protobuf field annotation as the merged build names it (MessagingClientEventKey): the field's protobuf tag.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessagingClientEventKey {
    int tag();
}

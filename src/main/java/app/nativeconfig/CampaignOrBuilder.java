/*
 * Adds no members; it only gives CampaignBuilder a Campaign-specific MessageLiteOrBuilder type.
 */
package app.nativeconfig;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignOrBuilder extends MessageLiteOrBuilder {}

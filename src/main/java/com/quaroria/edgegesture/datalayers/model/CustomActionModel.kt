/*
 * Wraps a single custom action name in a mutable data class.
 */
package com.quaroria.edgegesture.datalayers.model

data class CustomActionModel(
    var customActionName: String
)

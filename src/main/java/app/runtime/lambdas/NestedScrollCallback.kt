package app.runtime.lambdas

// The polymorphic descriptor's element builder is SwitchLambda's kind 27.
typealias NestedScrollCallback = SwitchLambda

// Stand-in for an animation plug-in made by a merged lambda (animation): holds the number it is built with.
package animation

class AnimationPlugin(@JvmField val kind: Int)

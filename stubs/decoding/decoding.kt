// Stand-in for the VAP player's decoder configuration: holds the loop count it is given.
package decoding

import anim.AnimPlayer

class AnimDecodeConfig(player: AnimPlayer) {
    var loopCount = 1
}

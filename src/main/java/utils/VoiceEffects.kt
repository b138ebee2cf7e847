package utils

import com.garrolor.funny.prank.sounds.data.model.Effect

/**
 * The voice effects the preview offers, first one preselected for a save without a choice.
 * src is the effect's picture under the image host; changeVoice is the FFmpeg audio filter spliced
 * into the effect pass between its input and "-ar 16000".
 */
fun defaultEffects(): List<Effect> = listOf(
    Effect(0, "effects/normal.png", "Normal", ""),
    Effect(1, "effects/chipmunk.png", "Chipmunk", "-af asetrate=16000*1.6,aresample=16000,atempo=0.8"),
    Effect(2, "effects/monster.png", "Monster", "-af asetrate=16000*0.6,aresample=16000,atempo=1.4"),
    Effect(3, "effects/robot.png", "Robot", "-af afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)'"),
    Effect(4, "effects/echo.png", "Echo", "-af aecho=0.8:0.9:500:0.4"),
    Effect(5, "effects/cave.png", "Cave", "-af aecho=0.8:0.88:60|120:0.4|0.3"),
    Effect(6, "effects/radio.png", "Radio", "-af highpass=f=500,lowpass=f=3000"),
    Effect(7, "effects/fast.png", "Fast", "-af atempo=1.8"),
    Effect(8, "effects/slow.png", "Slow", "-af atempo=0.6"),
)

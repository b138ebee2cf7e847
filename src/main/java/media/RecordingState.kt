package media

/** Where a VoiceRecorder is: nothing recorded yet, recording, or holding a finished take. */
enum class RecordingState { IDLE, RECORDING, COMPLETED }
